/*
 * End-to-end tests of the OmniPortlet studio, show and delete pages, sent over HTTP to the web app
 * at /webData. A local page server supplies quotes.html for clipping. Setup starts both servers
 * once for the class. Each test begins a new cookie session, because the studio keeps the clipping
 * being edited in the session, and tests use different instance names so their clippings don't
 * meet in the shared repository.
 */
package oracle.webdb.wcs.client.omniportlet;

import static oracle.webdb.wcs.TestSupport.enc;
import static oracle.webdb.wcs.TestSupport.http;
import static oracle.webdb.wcs.TestSupport.newSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import oracle.portal.wcs.repository.WcrUrlParameter;
import oracle.webdb.wcs.TestSupport;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OmniPortletEditJspTest
{
  @ClassRule
  public static TemporaryFolder ms_tmp = new TemporaryFolder();

  private static String ms_szBase;
  private static String ms_szPage;

  @BeforeClass
  public static void start() throws Exception
  {
    // A fixed English default makes the fallback predictable: a French request gets the English
    // header.
    Locale.setDefault(Locale.ENGLISH);
    // Set before the web app starts, so the repository it creates uses this file in the temporary
    // folder.
    System.setProperty("wc.repository.mds.config.location", ms_tmp.getRoot() + "/mds-config.xml");
    ms_szPage = "http://localhost:" + TestSupport.startPageServer().getAddress().getPort()
      + "/quotes.html";
    ms_szBase = TestSupport.startWebApp() + "/omniPortlet/";
  }

  private static String studio(String szInstance)
  {
    return ms_szBase + "wcstudio/jsp/page.jsp?" + key(szInstance);
  }

  private static String key(String szInstance)
  {
    // These three parameters are the clipping key: provider 77, the given portlet instance and
    // user jsmith. The studio, show and delete URLs all reuse them.
    return "_orawcs_providerId=77&_orawcs_portletInstance=" + szInstance + "&_orawcs_userId=jsmith";
  }

  /**
   * The studio page as the OmniPortlet opens it, with the studio's new clipping of the page.
   */
  private static String[] open(String szInstance, String szPath, String szLanguage)
    throws Exception
  {
    // ptg_page_url is the portal page to return to, and its _orawcs_clipTitle=old is replaced on
    // OK. _orawcs_url is the page to clip, queried with symbol=ACME.
    return http(studio(szInstance) + "&_orawcs_clipExists=false&ptg_page_url="
      + enc("http://portal.example/page?tab=2&_orawcs_clipTitle=old") + "&_orawcs_portletTimeout=45"
      + "&_orawcs_url=" + enc(ms_szPage + "?symbol=ACME") + szPath, null, szLanguage);
  }

  @Test
  public void newClippingIsSavedWithOkThenShownAndDeleted() throws Exception
  {
    newSession();
    String[] aResp = open("i1", "&_orawcs_path=/1/2/3", null);
    assertTrue(aResp[2], aResp[2].contains("<input type=\"hidden\" name=\"_orawcs_portletTimeout\" value=\"45\">"));
    assertTrue(aResp[2].contains("<a href=\"omniPortlet/help?topic=pwebclipeditproperties\">"));
    assertTrue(aResp[2].contains("<a href=\"/webData/omniPortlet/wcserver/jsp/show.jsp?"
      + key("i1").replace("&", "&amp;") + "\">"));

    // The session cookie from the open carries the new clipping. param1_cust=on makes symbol
    // customizable, with GLOBEX as its default.
    aResp = http(studio("i1") + "&_orawcs_clipExists=false", "JPDK_ACTION=OK&_orawcs_clipTitle=Quotes"
      + "&_orawcs_clipDescription=Prices&_orawcs_clipTimeout=20000&_orawcs_param1_name=Symbol"
      + "&_orawcs_param1_value=GLOBEX&_orawcs_param1_cust=on", null);
    assertEquals("302", aResp[0]);
    // OK redirects to the portal page with the title, timeout and description, plus the parameter
    // named _orawcs_cust__ and hashUnique(0, "symbol"), with its display name and default.
    assertEquals("http://portal.example/page?tab=2&_orawcs_clipTitle=Quotes&_orawcs_clipTimeout=20000"
      + "&_orawcs_clipDescription=Prices&_orawcs_clipParam1_ParamName=_orawcs_cust__"
      + WcrUrlParameter.hashUnique(0, "symbol")
      + "&_orawcs_clipParam1_DisplayName=Symbol&_orawcs_clipParam1_DefaultValue=GLOBEX", aResp[1]);

    String szShow = ms_szBase + "wcserver/jsp/show.jsp?" + key("i1");
    aResp = http(szShow, null, null);
    // The page server sends the same file whatever the query, so the table starts with ACME; its
    // request log shows that the saved default GLOBEX was used.
    assertTrue(aResp[2], aResp[2].startsWith("<table id=\"quotes\">\n<tr><td>ACME</td>"));
    assertTrue(aResp[2].endsWith("</table>"));
    assertEquals("/quotes.html?symbol=GLOBEX", TestSupport.ms_szLastRequest);
    // A request parameter under the customization name overrides the default for this render only.
    http(szShow + "&_orawcs_cust__" + WcrUrlParameter.hashUnique(0, "symbol") + "=INITECH", null, null);
    assertEquals("/quotes.html?symbol=INITECH", TestSupport.ms_szLastRequest);
    assertEquals("200", http(ms_szBase + "wcstudio/jsp/delete.jsp?" + key("i1"), null, null)[0]);
    aResp = http(szShow, null, null);
    assertEquals("404", aResp[0]);
    assertTrue(aResp[2].contains("No clipping found"));
  }

  @Test
  public void applyReturnsToTheStudioAndCancelSavesNothing() throws Exception
  {
    newSession();
    open("i2", "&_orawcs_path=/", null);
    String[] aResp = http(studio("i2"), "JPDK_ACTION=Apply&_orawcs_clipTitle=Whole", null);
    // Apply leads back to the studio for the same key, which shows the applied title. Show already
    // serves the clipping, the whole page for path /.
    assertEquals(ms_szBase + "wcstudio/jsp/page.jsp?" + key("i2"), aResp[1]);
    assertTrue(http(aResp[1], null, null)[2].contains("value=\"Whole\""));
    assertTrue(http(ms_szBase + "wcserver/jsp/show.jsp?" + key("i2"), null, null)[2]
      .startsWith("<html>"));

    newSession();
    open("i3", "&_orawcs_path=/", null);
    aResp = http(studio("i3"), "JPDK_ACTION=Cancel", null);
    // Cancel returns to the portal page without its _orawcs_ parameter, and nothing is saved to
    // show.
    assertEquals("http://portal.example/page?tab=2", aResp[1]);
    assertEquals("404", http(ms_szBase + "wcserver/jsp/show.jsp?" + key("i3"), null, null)[0]);
  }

  @Test
  public void headersComeInTheRequestLocaleOrInEnglish() throws Exception
  {
    newSession();
    assertTrue(open("i5", "&_orawcs_path=/", "de")[2].contains("<tr><th>Index</th><th>URL</th>"
      + "<th class=\"wcsParamHeader\">URL-Parameter</th><th class=\"wcsParamHeader\">Clipping-Parameter?</th>"
      + "<th class=\"wcsParamHeader\">Name</th><th class=\"wcsParamHeader\">Wert</th></tr>"));
    assertTrue(open("i5", "&_orawcs_path=/", "fr")[2].contains(
      "<th class=\"wcsParamHeader\">URL Parameter</th>"));
  }

  @Test
  public void refusesATimedOutSessionAnUnfinishedClippingAndUnknownPages() throws Exception
  {
    newSession();
    // A POST in a fresh session, with no opened clipping, ends in 500.
    String[] aResp = http(studio("i4"), "JPDK_ACTION=OK", null);
    assertEquals("500", aResp[0]);
    assertTrue(aResp[2].contains("Your session has timedout"));
    // Opening without _orawcs_path leaves the clipping unfinished.
    aResp = open("i4", "", null);
    assertEquals("500", aResp[0]);
    assertTrue(aResp[2].contains("Clipping is not finished properly."));
    assertEquals("404", http(ms_szBase + "wcstudio/jsp/nothing.jsp", null, null)[0]);
  }
}
