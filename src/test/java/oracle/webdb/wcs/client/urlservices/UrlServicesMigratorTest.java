/*
 * Tests of the URL-services migrator and the parts it relies on. The first test runs the whole
 * migration in-process on a copied example layout while a page server is live. It then checks the
 * log, the rewritten provider.xml and properties, the copied customization file and the clipping
 * in the repository. Other tests drive UrlServicesMigrationEngine directly, with the trim markers
 * as context attributes, and also check FileUtil.copy and the repository that a provider
 * definition selects. The command-line refusals run in a child JVM so that its exit code can be
 * read.
 */
package oracle.webdb.wcs.client.urlservices;

import static oracle.webdb.wcs.TestSupport.copyExample;
import static oracle.webdb.wcs.TestSupport.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import com.sun.net.httpserver.HttpServer;

import oracle.portal.wcs.DefaultClippingKey;
import oracle.portal.wcs.WcException;
import oracle.portal.wcs.engine.WcEngine;
import oracle.portal.wcs.repository.ClippingDef;
import oracle.portal.wcs.repository.WcConnectionCacheRepository;
import oracle.portal.wcs.repository.WcRepository;
import oracle.portal.wcs.repository.WcrUrlParameter;
import oracle.portal.wcs.repository.mds.WcMDSDataSourceImpl;
import oracle.portal.wcs.transport.InputContext;
import oracle.portal.wcs.transport.StringWriterOutputContext;
import oracle.portal.wcs.transport.http.HttpInputContext;
import oracle.webdb.wcs.TestSupport;
import oracle.webdb.wcs.engine.UrlServicesMigrationEngine;
import oracle.webdb.wcs.util.FileUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UrlServicesMigratorTest
{
  /**
   * The migration must leave this URL-services definition as it was, compared below with szUsXml.
   */
  private static final String US_XML = "urlservices/WEB-INF/providers/QuotesProvider/provider.xml";

  @Rule
  public TemporaryFolder m_tmp = new TemporaryFolder();

  @Test
  public void migratesThePortletWithItsClippingAndCustomizations() throws Exception
  {
    HttpServer pages = TestSupport.startPageServer();
    File dir = copyExample(new File(m_tmp.getRoot(), "layout"), pages.getAddress().getPort());
    String szUsXml = read(new File(dir, US_XML));
    File fWcXml = new File(dir, "webclipping/WEB-INF/providers/webClipping/provider.xml");
    // Adds a portlet of class WcPortletDefinition with id 2 to the web-clipping provider.xml; the
    // migrated QuotesProvider provider.xml is later checked to hold no such class.
    Files.write(fWcXml.toPath(), read(fWcXml).replace("</provider>",
      "<portlet class=\"oracle.portal.wcs.provider.WcPortletDefinition\"><id>2</id></portlet></provider>")
      .getBytes("UTF-8"));
    // GLOBEX and 5 answer the migrator's prompts and become the symbol and days of the last page
    // request.
    String szLog = TestSupport.migrate(dir, "GLOBEX\n5\n");
    pages.stop(0);

    assertEquals("/quotes.html?symbol=GLOBEX&days=5", TestSupport.ms_szLastRequest);
    // Feed is not migrated, so the run is only partially successful; provider.xml.orig keeps the
    // original that still names it.
    assertTrue(szLog, szLog.endsWith("partially successful.\nWARNING: Portlet <Feed> not migrated.\n"));
    File fWebInf = new File(dir, "webclipping/WEB-INF");
    Properties props = load(new File(fWebInf, "deployment/QuotesProvider.properties"));
    // The migrated properties name the migration test page and the web-clipping adapter, while the
    // URL-services copy keeps its own adapter class.
    assertEquals("/htdocs/wcprovider/jsp/urlservices_mig_testPage.jsp", props.getProperty("testPageURI"));
    assertEquals("oracle.portal.wcs.provider.WcProviderAdapter", props.getProperty("serviceClass"));
    assertEquals("sample.UrlServicesAdapter",
      load(new File(dir, "urlservices/WEB-INF/deployment/QuotesProvider.properties")).getProperty("serviceClass"));
    assertEquals(szUsXml, read(new File(dir, US_XML)));
    File fProvider = new File(fWebInf, "providers/QuotesProvider");
    assertTrue(new File(fProvider, "5001/3/portlet1_1/1a2b/jsmith.dat").isFile());
    assertTrue(read(new File(fProvider, "provider.xml.orig")).contains("<name>Feed</name>"));
    String szXml = read(new File(fProvider, "provider.xml"));
    assertTrue(szXml.contains("<provider class=\"oracle.portal.wcs.provider.WcProviderDefinition\">"));
    assertTrue(szXml.contains("<portlet class=\"oracle.webdb.wcs.provider.WcUrlSvcPortletDefinition\">"));
    // The Quotes portlet becomes a WcUrlSvcPortletDefinition with clip id 1 and a resource
    // renderer for its show page.
    assertTrue(szXml.contains("<minTimeout>1</minTimeout><clipId>1</clipId><renderer>\n"
      + "      <showPage class=\"oracle.portal.wcs.provider.WcResourceRenderer\">"));
    assertFalse(szXml.contains("Feed"));
    assertFalse(szXml.contains("provider.WcPortletDefinition"));

    WcRepository wcr = WcEngine.getRepository();
    ClippingDef cdef = wcr.getClippingDef(new DefaultClippingKey(1));
    assertEquals("html/body/table", cdef.getScrapingDef().getElementTable().get("/1/2/3"));
    assertEquals("3", cdef.getAttribute("_orawcs_clipRenderType"));
    Enumeration eParams = cdef.getCustomizableParameters();
    WcrUrlParameter param = (WcrUrlParameter) eParams.nextElement();
    // The parameters come in order: first symbol, customizable with GLOBEX as default and Symbol
    // as display name, then days.
    assertEquals("symbol GLOBEX Symbol 1", param.getName() + " " + param.getDefValue() + " "
      + param.getUserFriendlyName() + " " + param.getCustomizable());
    assertEquals("days", ((WcrUrlParameter) eParams.nextElement()).getName());
    // User "-" holds the defaults, keyed by hashUnique(0, name): GLOBEX and 7. jsmith keeps the
    // separate customization ACME.
    Hashtable htDefault = wcr.getClippingCusts(new DefaultClippingKey("5001", "1", "portlet1_1", "-"));
    assertEquals("GLOBEX", htDefault.get(WcrUrlParameter.hashUnique(0, "symbol")));
    assertEquals("7", htDefault.get(WcrUrlParameter.hashUnique(0, "days")));
    assertEquals("ACME", wcr.getClippingCusts(new DefaultClippingKey("5001", "1", "portlet1_1",
      "jsmith")).get(WcrUrlParameter.hashUnique(0, "symbol")));
  }

  @Test
  public void renderTakesTheRootWithoutMarkersAndRefusesPagesThatAreNotHtml() throws Exception
  {
    HttpServer pages = TestSupport.startPageServer();
    String szUrl = "http://localhost:" + pages.getAddress().getPort();
    try
    {
      // When the page lacks the header marker, the clip path is the root.
      assertEquals("/", render(szUrl + "/quotes.html", "<!-- none -->").getAttribute("REQUEST_CLIP_PATH"));
      // The .txt path is served as text/plain, which the render refuses with WCS-503 naming the
      // type, so fail() is never reached.
      render(szUrl + "/quotes.txt", "<!-- quotes -->");
      fail();
    }
    catch (WcException e)
    {
      assertEquals("WCS-503: text/plain", e.getMessage());
    }
    finally
    {
      pages.stop(0);
    }
  }

  @Test
  public void renderClipsOnlyPathsUnderTheCommonOne() throws Exception
  {
    // the header in the body's first div, the footer in its 11th child: "/1/1/11" isn't under "/1/1/1"
    final String szPage = "<html><body><div><!-- a --><table></table></div>"
      + String.join("", Collections.nCopies(9, "<p></p>")) + "<div><!-- /a --></div></body></html>";
    // An anonymous InputContext supplies the page without a server. The resulting path and
    // signature name the table in the body's first div.
    UrlServicesMigrationRequestContext reqCtx = render(new InputContext()
    {
      public String getContentType()
      {
        return "text/html";
      }

      public String getContent()
      {
        return szPage;
      }
    }, "<!-- a -->", "<!-- /a -->");
    assertEquals("/1/1/1/1 html/body/div/table", reqCtx.getAttribute("REQUEST_CLIP_PATH") + " "
      + reqCtx.getAttribute("REQUEST_CLIP_SIGNATURE"));
  }

  private static UrlServicesMigrationRequestContext render(String szUrl, String szHeader)
    throws WcException
  {
    return render(new HttpInputContext(szUrl, "get"), szHeader, "<!-- /quotes -->");
  }

  private static UrlServicesMigrationRequestContext render(InputContext inCtx, String szHeader,
    String szFooter) throws WcException
  {
    // The engine reads the markers from these attributes and writes REQUEST_CLIP_PATH and
    // REQUEST_CLIP_SIGNATURE back into the same context. The output context gives the render
    // somewhere to write.
    UrlServicesMigrationRequestContext reqCtx = new UrlServicesMigrationRequestContext();
    reqCtx.setAttribute("URL_SVC_REQUEST_HEADER_TRIM", szHeader);
    reqCtx.setAttribute("URL_SVC_REQUEST_FOOTER_TRIM", szFooter);
    reqCtx.setInputContext(inCtx);
    reqCtx.setOutputContext(new StringWriterOutputContext());
    UrlServicesMigrationEngine.getInstance().render(reqCtx);
    return reqCtx;
  }

  @Test
  public void copySkipsFilesThatAreThere() throws Exception
  {
    File from = m_tmp.newFolder("from", "dir");
    File to = m_tmp.newFolder("to", "dir");
    Files.write(new File(from, "a").toPath(), "new".getBytes());
    Files.write(new File(from, "b").toPath(), "new".getBytes());
    Files.write(new File(to, "a").toPath(), "old".getBytes());
    // Copying the parent folders fills the nested dir folder: the existing a keeps old, and the
    // missing b is created.
    FileUtil.copy(from.getParentFile(), to.getParentFile());
    assertEquals("old", read(new File(to, "a")));
    assertEquals("new", read(new File(to, "b")));
  }

  @Test
  public void repositoryIsTheMdsOrTheDatabaseOneThatTheDefinitionNames() throws Exception
  {
    // Set first, so the MDS config file is looked up under /oc4j.
    System.setProperty("oracle.ons.oc4jhome", "/oc4j");
    definition("<repositoryInfo class=\"oracle.portal.wcs.provider.info.MdsInformation\"/>").setRepository();
    assertEquals(new File("/oc4j/applications/portalTools/webClipping/WEB-INF/mds-config.xml"),
      ((WcMDSDataSourceImpl) WcEngine.getRepository().getDataSource()).getConfigFile());

    definition("<repositoryInfo class=\"oracle.portal.wcs.provider.info.DatabaseInformation\">"
      + "<databaseHost>db1</databaseHost><databasePort>1521</databasePort><databaseSid>orcl</databaseSid>"
      + "<databaseUsername>wcs</databaseUsername><databasePassword>pw</databasePassword></repositoryInfo>")
      .setRepository();
    // A database definition yields a connection-cache repository whose thin JDBC URL joins host,
    // port and SID.
    WcRepository wcr = WcEngine.getRepository();
    assertTrue(wcr instanceof WcConnectionCacheRepository);
    Properties info = wcr.getDataSource().getDataSourceInfo();
    assertEquals("jdbc:oracle:thin:@db1:1521:orcl wcs pw", info.getProperty("wcr.db.url") + " "
      + info.getProperty("wcr.db.username") + " " + info.getProperty("wcr.db.password"));
  }

  private static UrlServicesProviderDefinition definition(String szXml) throws Exception
  {
    // Wraps the fragment in a provider element and parses it into the definition's DOM.
    return new UrlServicesProviderDefinition(DocumentBuilderFactory.newInstance()
      .newDocumentBuilder().parse(new ByteArrayInputStream(("<provider>" + szXml + "</provider>").getBytes())));
  }

  @Test
  public void mainRefusesTooFewArgumentsAndProvidersOfOtherClasses() throws Exception
  {
    // With no arguments, the last line is the usage text and the exit code is 0.
    assertTrue(runChild(null, null).startsWith(
      "0 java " + UrlServicesMigrator.class.getName() + "<wcs_provider.xml> "));
    // A provider already of class WcProviderDefinition is refused as migrated, and another class
    // is refused by name; both exit with 1.
    assertEquals("1 ERROR: Target provider.xml is already migrated.",
      runChild("a", "oracle.portal.wcs.provider.WcProviderDefinition"));
    assertEquals("1 ERROR: Can't migrate provider.xml with class \"sample.Other\"",
      runChild("b", "sample.Other"));
  }

  /**
   * The exit code and the last line of a run in another JVM: on a layout named szLayout whose
   * URL-services provider has the class szClass, or without arguments.
   */
  private String runChild(String szLayout, String szClass) throws Exception
  {
    // The child uses this JVM's java binary and class path, so it loads the same classes.
    ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
      System.getProperty("java.class.path"), UrlServicesMigrator.class.getName());
    if (szLayout != null)
    {
      File dir = copyExample(new File(m_tmp.getRoot(), szLayout), 8000);
      File fXml = new File(dir, US_XML);
      Files.write(fXml.toPath(), read(fXml).replace(
        "oracle.portal.provider.v2.http.URLProviderDefinition", szClass).getBytes("UTF-8"));
      pb.command().add(dir + "/webclipping/WEB-INF/deployment/webClipping.properties");
      pb.command().add(dir + "/urlservices/WEB-INF/deployment/QuotesProvider.properties");
    }
    // stderr is merged into stdout and read to the end before waitFor, so the child can't stall on
    // a full pipe.
    Process p = pb.redirectErrorStream(true).start();
    String[] aLines = new String(readAll(p), "UTF-8").trim().split("\n");
    return p.waitFor() + " " + aLines[aLines.length - 1];
  }

  private static byte[] readAll(Process p) throws Exception
  {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    byte[] ab = new byte[4096];
    for (int iRead; (iRead = p.getInputStream().read(ab)) != -1; )
      out.write(ab, 0, iRead);
    return out.toByteArray();
  }

  private static Properties load(File f) throws Exception
  {
    Properties props = new Properties();
    try (FileInputStream in = new FileInputStream(f))
    {
      props.load(in);
    }
    return props;
  }
}
