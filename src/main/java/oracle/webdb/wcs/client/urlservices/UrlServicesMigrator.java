/*
 * Migrates a URL-services provider into Web Clipping, run from the command line with the Web
 * Clipping deployment properties file, the URL-services deployment properties file and an optional
 * log level. importService copies the service's deployment file and directory next to Web Clipping
 * and collects saved per-user preference files into a shared Hashtable context. main then parses
 * both provider XML documents and clears the portlets from the Web Clipping document. Each URL
 * portlet of the source is turned into a clipping definition in the repository, with its
 * customizations, and rewritten into that document. The result is written over the copied provider
 * XML, and the names of portlets that failed are reported at the end.
 */
package oracle.webdb.wcs.client.urlservices;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import oracle.portal.provider.v2.preference.NameValuePreferenceDataObject;
import oracle.portal.provider.v2.preference.PreferenceDataObject;
import oracle.portal.wcs.ClippingKey;
import oracle.portal.wcs.DefaultClippingKey;
import oracle.portal.wcs.client.BridgeConstants;
import oracle.portal.wcs.common.ApplicationContext;
import oracle.portal.wcs.engine.WcEngine;
import oracle.portal.wcs.provider.WcPortletDefinition;
import oracle.portal.wcs.repository.ClippingDef;
import oracle.portal.wcs.repository.WcRepository;
import oracle.portal.wcs.repository.WcrBrowseUrl;
import oracle.portal.wcs.repository.WcrUrlParameter;
import oracle.portal.wcs.request.RequestConstants;
import oracle.portal.wcs.transport.AbstractInputContextFactory;
import oracle.portal.wcs.transport.InputContext;
import oracle.portal.wcs.transport.StringWriterOutputContext;
import oracle.portal.wcs.transport.http.HttpInputContext;
import oracle.portal.wcs.util.XmlUtil;
import oracle.portal.wcs.util.log.BusinessLogger;
import oracle.portal.wcs.util.log.DefaultLogger;
import oracle.portal.wcs.util.log.Logger;
import oracle.portal.wcs.util.stats.DefaultVariableBuilder;
import oracle.portal.wcs.util.stats.VariableBuilder;
import oracle.portal.wcs.util.stats.VariableFactory;
import oracle.webdb.wcs.engine.UrlServicesMigrationEngine;
import oracle.webdb.wcs.provider.WcUrlSvcPortletDefinition;
import oracle.webdb.wcs.request.UrlServicesMigrationRequestConstants;
import oracle.webdb.wcs.util.FileUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UrlServicesMigrator
    implements BridgeConstants, RequestConstants, UrlServicesMigrationRequestConstants {
  /**
   * Fully qualified class names that are compared with class attributes of the provider XML,
   * written into it, or loaded by reflection.
   */
  private static final String JPDK_PARAM_CLASS =
      "oracle.portal.provider.v2.ParameterDefinition";
  private static final String URL_INPUT_PARAM_CLASS =
      "oracle.portal.provider.v2.URLPortletParameter";
  private static final String URL_PORTLET_CLASS =
      "oracle.portal.provider.v2.http.URLPortletDefinition";
  private static final String URL_PROVIDER_CLASS =
      "oracle.portal.provider.v2.http.URLProviderDefinition";
  private static final String URL_HTML_FILTER_CLASS =
      "oracle.portal.provider.v2.render.HtmlFilter";
  private static final String WC_SERVICE_CLASS =
      "oracle.portal.wcs.provider.WcProviderAdapter";
  private static final String WC_RENDERER_CLASS =
      "oracle.portal.wcs.provider.WcResourceRenderer";
  private static final String WC_PROVIDER_CLASS =
      "oracle.portal.wcs.provider.WcProviderDefinition";
  private static final String WC_APPCTX_CLASS =
      "oracle.portal.wcs.common.PortalApplicationContext";
  private static final String WC_DEFAULT_LOGGER_CLASS =
      "oracle.portal.wcs.util.log.DefaultLogger";
  private static final String WC_DEFAULT_BUSINESS_LOGGER_CLASS =
      "oracle.portal.wcs.util.log.DefaultBusinessLogger";
  private static final String WC_URLSVC_PORTLET_CLASS =
      "oracle.webdb.wcs.provider.WcUrlSvcPortletDefinition";
  /**
   * Written as the testPageURI property of the migrated deployment properties.
   */
  private static final String WC_TESTPAGE_URI =
      "/htdocs/wcprovider/jsp/urlservices_mig_testPage.jsp";
  private static final String URLSVC_EDIT_REND_CLASS =
      "oracle.portal.provider.v2.render.http.URLEditRenderer";
  /**
   * Used only as the application and JavaScript URLs of the request context that renders a page to
   * find header and footer trims.
   */
  private static final String DUMMY_APP_URL =
      "http://migrate.clip.example/wcstudio/page.jsp";
  private static final String DUMMY_JS_URL =
      "http://migrate.clip.example/wcstudio/js.jsp";
  /**
   * Names of portlets whose migration returned false; filled by migratePortlets and read at the
   * end of main, which reports success only when it is empty.
   */
  private static Vector ms_vctFailures = new Vector();

  /**
   * The one reader of standard input for the run: a reader buffers ahead, so a reader per prompt
   * would take the piped answers of the later prompts with it.
   */
  private static BufferedReader ms_brStdin;

  /**
   * Prints the prompt with no newline and returns the next line of standard input, trimmed; at end
   * of input, or after an IOException that is only logged, it returns null.
   */
  private static String prompt(String szPrompt) {
    System.out.print(szPrompt);
    if (ms_brStdin == null)
      ms_brStdin = new BufferedReader(new InputStreamReader(System.in));
    String szRet = null;
    try {
      szRet = ms_brStdin.readLine();
    } catch (IOException ioe) {
      Logger.instance.log("IO error trying to read stdin");
    }
    return szRet == null ? null : szRet.trim();
  }

  /**
   * Removes every portlet from the Web Clipping document, then appends a migrated copy of each URL
   * portlet from the source document to its provider element. Each appended copy gets a clone of
   * the renderer taken from the removed portlets in place of its own renderer.
   */
  private static void migratePortlets(Hashtable htMigrationCtx, Document usdoc,
                                      Document wcdoc) throws Exception {

    // *** clear portlets from wcdoc
    NodeList nlPortlets = wcdoc.getElementsByTagName("portlet");
    Node nRenderer = null;
    if (nlPortlets != null) {
      // The list is live: each removal takes the portlet out of it.
      while (nlPortlets.getLength() > 0) {
        Node nPortlet = nlPortlets.item(0);
        Node nParent = nPortlet.getParentNode();
        nParent.removeChild(nPortlet);
        // The template renderer is taken from the first removed portlet only; later removals do
        // not change it.
        if (nRenderer == null)
          nRenderer = XmlUtil.selectSingleNode(nPortlet, "//renderer");
      }
    }
    // --- clear portlets from wcdoc

    // *** import new portlets
    nlPortlets = usdoc.getElementsByTagName("portlet");
    if (nlPortlets == null)
      return;
    Node provider = XmlUtil.selectSingleNode(wcdoc, "//provider");
    // Portlets of any other class are neither migrated nor recorded as failures, so they are
    // absent from the written document.
    for (int i = 0; i < nlPortlets.getLength(); i++) {
      Node nPortlet = nlPortlets.item(i);
      String szPortletClass = XmlUtil.getNodeAttribute(nPortlet, "class");
      if (URL_PORTLET_CLASS.equals(szPortletClass)) {
        boolean bDone = migratePortlet(htMigrationCtx, nPortlet, usdoc, wcdoc);
        if (!bDone)
          ms_vctFailures.add(XmlUtil.getSingleNodeText(nPortlet, "name"));
        else {
          // migratePortlet has already rewritten this node inside the source document, so the deep
          // clone carries the new class, clipId and other edits into the Web Clipping document.
          nPortlet = nPortlet.cloneNode(true);
          nPortlet = XmlUtil.adoptNode(wcdoc, nPortlet);
          provider.appendChild(nPortlet);
          // *** clone and adopt the renderer for this portlet
          nRenderer = nRenderer.cloneNode(true);
          XmlUtil.removeNode(nPortlet, "renderer");
          nRenderer = XmlUtil.adoptNode(wcdoc, nRenderer);
          nPortlet.appendChild(nRenderer);
          // --- clone and adopt the renderer for this portlet
        }
      }
    }
    // --- import new portlets
  }

  private static void migrateRenderer(Node nRenderer,
                                      Document wcdoc) throws Exception {
    Node nEditPage = XmlUtil.selectSingleNode(nRenderer, "editPage");
    if (nEditPage != null) {
      XmlUtil.setSingleNodeText(nRenderer, wcdoc, "editPage", "");
      XmlUtil.setNodeAttribute(nEditPage, wcdoc, "class",
                               URLSVC_EDIT_REND_CLASS);
    }
  }

  /**
   * Rewrites a source portlet node in place for Web Clipping: new class, a minTimeout of 1, the
   * clipId returned by the repository, removal of the registration, access-control and security
   * elements, and extra children on showPage.
   */
  private static void migratePortletXml(Node portlet, int iClipId,
                                        Document usdoc,
                                        Document wcdoc) throws Exception {
    XmlUtil.setNodeAttribute(portlet, usdoc, "class", WC_URLSVC_PORTLET_CLASS);
    portlet.appendChild(XmlUtil.createNode(usdoc, "minTimeout", "1"));
    portlet.appendChild(XmlUtil.createNode(usdoc, "clipId",
                                           String.valueOf(iClipId)));

    XmlUtil.removeNode(portlet, "registrationPortlet");
    XmlUtil.removeNode(portlet, "accessControl");
    XmlUtil.removeNode(portlet, "securityManager");

    // Searches the whole source document, not just this portlet, so the first call converts the
    // input parameters of all portlets; later calls find none left with the URL parameter class.
    NodeList nl = usdoc.getElementsByTagName("inputParameter");
    if (nl != null)
      for (int i = 0; i < nl.getLength(); i++) {
        Node inputParam = nl.item(i);
        String inputParamClass =
            XmlUtil.getNodeAttribute(inputParam, "class");
        if (URL_INPUT_PARAM_CLASS.equals(inputParamClass)) {
          XmlUtil.removeNode(inputParam, "isMandatory");
          XmlUtil.setNodeAttribute(inputParam, usdoc, "class", JPDK_PARAM_CLASS);
        }
      }

    // Copied at most once: after the first copy the Web Clipping document has its own
    // redirectUrlFieldName, so later portlets skip this.
    Node nRedirect = XmlUtil.getFirstNode(wcdoc, "redirectUrlFieldName");
    if (nRedirect == null) {
      Node nUrlRedirect =
          XmlUtil.copyNode(usdoc, wcdoc, "//redirectUrlFieldName");
      if (nUrlRedirect != null) {
        Node nProvider = XmlUtil.getFirstNode(wcdoc, "provider");
        nProvider.appendChild(nUrlRedirect);
      }
    }

    // The showPage renderer is switched to the Web Clipping resource renderer with a fixed JSP
    // path, invalidation caching turned off and a cacheExpires of 40.
    Node nShowPage = XmlUtil.selectSingleNode(portlet, "//showPage");
    XmlUtil.setNodeAttribute(nShowPage, usdoc, "class", WC_RENDERER_CLASS);

    nShowPage.appendChild(XmlUtil.createNode(usdoc, "resourcePath",
                                             "/controller/wcprovider/jsp/showPage.jsp"));
    nShowPage.appendChild(XmlUtil.createNode(usdoc, "useInvalidationCaching",
                                             "false"));
    nShowPage.appendChild(XmlUtil.createNode(usdoc, "cacheExpires", "40"));
  }

  /**
   * getSingleNodeText
   *
   * @param n Node
   * @param p String
   * @return String
   */
  private static String gsnt(Node n, String p) throws Exception {
    return XmlUtil.getSingleNodeText(n, p);
  }

  //
  // Migrates a single portlet.
  // Returns a boolean indicating the success of the operation
  private static boolean migratePortlet(Hashtable htMigrationCtx, Node portlet,
                                        Document usdoc,
                                        Document wcdoc) throws Exception {
    // Reads the portlet's fields by relative path; a missing element yields null for its value,
    // which the checks below rely on for pageUrl and the trim tags.
    String szId = gsnt(portlet, "id");
    String szName = gsnt(portlet, "name");
    String szTitle = gsnt(portlet, "title");
    String szTimeOut = gsnt(portlet, "timeout");
    String szDescription = gsnt(portlet, "description");
    String szPODataClass =
        gsnt(portlet, "personalizationManager/dataClass");
    final String RDR_SP = "renderer/showPage";
    final String RDR_SP_FILTER = "renderer/showPage/filter";
    String szPageUrl = gsnt(portlet, RDR_SP + "/pageUrl");
    String szHeaderTrim =
        gsnt(portlet, RDR_SP_FILTER +
             "/headerTrimTag");
    String szFooterTrim =
        gsnt(portlet, RDR_SP_FILTER +
             "/footerTrimTag");
    String szInline =
        gsnt(portlet, RDR_SP_FILTER +
             "/inlineRendering");
    Node filter = XmlUtil.selectSingleNode(portlet, RDR_SP_FILTER);
    String szFilterClass = XmlUtil.getNodeAttribute(filter, "class");

    // Only the HTML filter can be migrated; any other filter class, including a null one, logs two
    // warnings and returns false, so the caller records the portlet name as a failure.
    if (!URL_HTML_FILTER_CLASS.equals(szFilterClass)) {
      Logger.instance.log("WARNING",
                          "Portlet <" + szName + ">: " +
                          "Filter class " + szFilterClass +
                          " not supported by Web Clipping.");
      Logger.instance.log("WARNING",
                          "Portlet <" + szName + ">: " +
                          "Migration only supports filter class: " +
                          URL_HTML_FILTER_CLASS);
      return false;
    } else {
      Logger.instance.log("pageUrl: " + szPageUrl);
      // Without a page URL there is nothing to clip, so the portlet counts as failed.
      if (szPageUrl == null)
        return false;

      // A GET input context for the page URL; the parameters added below are the values used when
      // the page is fetched for the clipping.
      InputContext inCtx =
          AbstractInputContextFactory.getInputContextFactory(1).
          createInputContext(null,
                             szPageUrl,
                             "get",
                             null,
                             null);

      NodeList nlParams = XmlUtil.selectNodes(portlet, "inputParameter");
      Hashtable htParams = new Hashtable();
      int iLength = nlParams.getLength();
      if (iLength > 0) {
        Logger.instance.log("INFO", "Importing Portlet <" + szTitle + ">");
        Logger.instance.log("INFO", "Parameter Set up for URL <" +
                            szPageUrl + ">");
      }
      // aParams keeps the XML order of the input parameters, so a 1-based index n found in a saved
      // preference name maps to aParams[n-1] in insertCustomizations.
      String[] aParams = new String[iLength];
      for (int i = 0; i < iLength; i++) {
        Node nParam = nlParams.item(i);
        String szParam = gsnt(nParam, "name");
        String szParamDispName = gsnt(nParam, "displayName");
        if (szParamDispName != null)
          szParamDispName = szParamDispName.trim();
        Logger.instance.log("INFO", "Parameter (" + szParam +
                            "): [" + szParamDispName + "]");
        // Blocks on standard input once per parameter; a null from end of input is passed on as
        // the value.
        String szVal =
            UrlServicesMigrator.prompt("Enter default value for parameter (" +
                                       szParam + "):");
        ( (HttpInputContext) inCtx).addParam(szParam, szVal);
        htParams.put(szParam, szParamDispName);
        aParams[i] = szParam;
      }

      // The portlet timeout is read as whole seconds and passed in milliseconds, e.g. "30" becomes
      // 30000; a missing or non-numeric timeout throws NumberFormatException, which propagates out
      // of main.
      int iTimeout = Integer.parseInt(szTimeOut);
      ClippingDef cdef = new ClippingDef("/", "", szTitle, iTimeout * 1000,
                                         60,
                                         inCtx);
      WcrBrowseUrl bUrl =
          (WcrBrowseUrl) cdef.getBrowseUrls().nextElement();

      // Only URL parameters that are also portlet input parameters become customizable, numbered
      // 1, 2, 3 in the order the browse URL enumerates them, and they take the display name as
      // their user-friendly name.
      int iParamInd = 1;
      Enumeration eParams = bUrl.getParameters();
      while (eParams != null && eParams.hasMoreElements()) {
        WcrUrlParameter param = (WcrUrlParameter) eParams.nextElement();
        String szParam = param.getName();
        if (htParams.containsKey(szParam)) {
          param.setCustomizable(iParamInd++);
          param.setUserFriendlyName( (String) htParams.get(szParam));
        }
      }

      cdef.setDescription(szDescription);
      WcRepository wcr = WcEngine.getRepository();
      // A trimmed region is computed only when both trims are present and they are not simply the
      // body tags; e.g. header "<BODY bgcolor=white>" with footer "</body>" keeps the default path
      // "/", while header "<table id=main>" triggers a render.
      if (szFooterTrim != null &&
          szHeaderTrim != null && (!szFooterTrim.toLowerCase().endsWith("/body>") ||
                                   !szHeaderTrim.toLowerCase().startsWith(
          "<body"))) {
        UrlServicesMigrationRequestContext reqCtx =
            new UrlServicesMigrationRequestContext();
        reqCtx.setAttribute("URL_SVC_REQUEST_HEADER_TRIM", szHeaderTrim);
        reqCtx.setAttribute("URL_SVC_REQUEST_FOOTER_TRIM", szFooterTrim);
        reqCtx.setApplicationUrl(DUMMY_APP_URL);
        reqCtx.setJsUrl(DUMMY_JS_URL);
        StringWriterOutputContext outCtx = new StringWriterOutputContext();
        outCtx.setContentType("text/html");
        reqCtx.setInputContext(inCtx);
        reqCtx.setOutputContext(outCtx);

        // Rendering the page through the migration engine leaves the clip path and signature for
        // the trimmed region as request attributes, which replace the defaults of the clipping
        // definition.
        UrlServicesMigrationEngine.getInstance().render(reqCtx);

        cdef.setPath( (String) reqCtx.getAttribute("REQUEST_CLIP_PATH"));
        cdef.setSignature( (String) reqCtx.getAttribute("REQUEST_CLIP_SIGNATURE"));
      }

      // Only the exact string "true" counts; any other value keeps the default render type.
      if (szInline != null && szInline.equals("true")) {
        Logger.instance.log("Portlet is inline");
        cdef.setRenderType(3);
      }

      Logger.instance.log("About to insert " + cdef.toString());
      // The repository assigns the clip id, which is stored both on the portlet definition used
      // for key translation and in the rewritten portlet XML.
      int iClipId = wcr.insertClippingDef(cdef);
      // Created only to translate saved clipping keys for this clip id; it is not added to any
      // document.
      WcUrlSvcPortletDefinition pd =
          (WcUrlSvcPortletDefinition) Class.forName(WC_URLSVC_PORTLET_CLASS).newInstance();
      pd.setClipId(String.valueOf(iClipId));

      // Customizations are looked up by the portlet id from the XML, matching the directory names
      // gathered by importCustomizations.
      if (htMigrationCtx.containsKey("PORTLET_CUSTS_" +
                                      szId)) {
        Hashtable htCusts =
            (Hashtable) htMigrationCtx.get("PORTLET_CUSTS_" +
                                            szId);
        insertCustomizations(pd, aParams, htCusts, szPODataClass);
      }

      // XML is rewritten only after the repository insert succeeded, so failed portlets keep their
      // original XML in the source document.
      migratePortletXml(portlet, iClipId, usdoc, wcdoc);
      return true;
    }
  }

  /**
   * Returns the class attribute of the provider element, which main compares to decide whether the
   * file can be migrated.
   */
  private static String getProviderClass(Document doc) throws Exception {
    Node provider = XmlUtil.selectSingleNode(doc, "provider");
    return XmlUtil.getNodeAttribute(provider, "class");
  }

  private static String getPODataClass(Document doc) throws Exception {
    Node provider = XmlUtil.selectSingleNode(doc, "provider");
    return XmlUtil.getNodeAttribute(provider, "class");
  }

  /**
   * Prints the command line to standard error; main calls it and exits with status 0 when fewer
   * than two arguments are given.
   */
  public static final void usage() {
    String szLogLevel = "<FATAL|ERROR|WARNING|INFO|TRACE|DEBUG>";
    System.err.println("java " + UrlServicesMigrator.class.getName() +
                       "<wcs_provider.xml> <url_services_provider.xml> " +
                       szLogLevel);
  }

  /**
   * Walks the copied service directory laid out as provider id, portlet id, instance name, hash
   * directory and user .dat files, and maps a ClippingKey built from those names to each
   * preference file. Files at the intermediate levels and directories at the user level are
   * ignored.
   */
  private static void importCustomizations(File fDstDir,
                                           Hashtable htMigrationCtx) {
    File[] fProviderIdDir = fDstDir.listFiles();
    for (int provIdx = 0; provIdx < fProviderIdDir.length; provIdx++) {
      File fCurrProv = fProviderIdDir[provIdx];
      if (fCurrProv.isDirectory()) {
        String szProviderId = fCurrProv.getName();
        File[] fPortletIdDir = fCurrProv.listFiles();
        for (int ptltIdx = 0; ptltIdx < fPortletIdDir.length; ptltIdx++) {
          File fCurrPortlet = fPortletIdDir[ptltIdx];
          if (fCurrPortlet.isDirectory()) {
            String szPortletId = fCurrPortlet.getName();
            // Keyed by portlet id only, so portlets with the same id under different provider
            // directories share one table.
            String szKey = "PORTLET_CUSTS_" + szPortletId;
            if (!htMigrationCtx.containsKey(szKey))
              htMigrationCtx.put(szKey, new Hashtable());

            Hashtable htCusts = (Hashtable) htMigrationCtx.get(szKey);
            File[] fPortletInstDir = fCurrPortlet.listFiles();
            for (int ptltInstIdx = 0; ptltInstIdx < fPortletInstDir.length;
                 ptltInstIdx++) {
              File fCurrPortletInst = fPortletInstDir[ptltInstIdx];
              if (!fCurrPortletInst.isDirectory()) {
              } else {
                // Process Portlet Instance Directory
                String szPortletInstName = fCurrPortletInst.getName();
                File[] fHashDir = fCurrPortletInst.listFiles();
                for (int hashIdx = 0; hashIdx < fHashDir.length; hashIdx++) {
                  File fCurrHash = fHashDir[hashIdx];
                  if (!fCurrHash.isDirectory()) {
                  } else {
                    // Process Hash Directory
                    File[] fUserDir = fCurrHash.listFiles();
                    for (int usrIdx = 0; usrIdx < fUserDir.length; usrIdx++) {
                      File fCurrUser = fUserDir[usrIdx];
                      if (fCurrUser.isDirectory()) {
                        // Directories at this level are skipped
                      } else {
                        String szUserDat = fCurrUser.getName(); // p.dat
                        if (szUserDat != null && szUserDat.endsWith(".dat")) {
                          // Process Actual Preference File
                          if (szUserDat.equals("_default.dat")) {
                            szUserDat = "-";
                          } else {
                            // Otherwise the user name is the file name up to ".dat", e.g.
                            // "scott.dat" gives "scott".
                            szUserDat = szUserDat.substring(0, szUserDat.
                                indexOf(".dat"));
                          }
                          ClippingKey ck =
                              new DefaultClippingKey(szProviderId, szPortletId,
                                                     szPortletInstName,
                                                     szUserDat);
                          htCusts.put(ck, fCurrUser);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * For each saved preference file, reads it into an instance of the portlet's data class and
   * stores its name/value pairs as clipping customizations under the translated key. Any failure
   * for one file is printed and the loop goes on to the next.
   */
  private static void insertCustomizations(WcPortletDefinition pd,
                                           String[] aParams,
                                           Hashtable htCusts,
                                           String szPOClass) {
    Enumeration enumCks = htCusts.keys();
    while (enumCks.hasMoreElements()) {
      ClippingKey ck = (ClippingKey) enumCks.nextElement();
      File fPO = (File) htCusts.get(ck);
      // The file is looked up with the original key first, because the table is keyed by it; the
      // translated key is used only for the repository insert.
      ck = pd.translateClippingKey(ck);
      try {
        Class clPO = UrlServicesMigrator.class.getClassLoader().loadClass(
            szPOClass);
        PreferenceDataObject pdoPO = (PreferenceDataObject) clPO.
            newInstance();
        FileInputStream fisPO = new FileInputStream(fPO);
        try {
          pdoPO.read(fisPO);
        } finally {
          fisPO.close();
        }
        // Only name/value data objects can be turned into customizations; any other kind is
        // skipped after reading.
        if (!(pdoPO instanceof NameValuePreferenceDataObject))
          continue;
        NameValuePreferenceDataObject nvpdo =
            (NameValuePreferenceDataObject) pdoPO;
        Hashtable htParams = new Hashtable();
        Iterator names = nvpdo.getNames();
        String prefix = "portletparamvalue";
        while (names.hasNext()) {
          String name = (String) names.next();
          String value = nvpdo.getString(name);
          // Positional names are replaced by the real parameter name, e.g. "portletparamvalue2"
          // becomes aParams[1]; names without the prefix are kept as they are.
          if (name != null && name.startsWith(prefix)) {
            String szParamInd =
                name.substring(name.indexOf(prefix) + prefix.length());
            name = aParams[Integer.parseInt(szParamInd) - 1];
          }
          // Every name, positional or not, goes through hashUnique before being stored.
          name = WcrUrlParameter.hashUnique(0, name);
          htParams.put(name, value);
        }

        WcEngine.getRepository()
            .insertClippingCusts(ck, htParams);
      } catch (Exception e) {
        // Printing instead of rethrowing lets the remaining customizations still be inserted.
        e.printStackTrace();
      }
    }
  }

  /**
   * Sets up the migration from the two deployment properties files and leaves the paths of the Web
   * Clipping provider XML and of the copied URL-services provider XML in the context under
   * WC_PROV_XML and US_PROV_XML, which main reads. It also fills the context with the
   * customization tables from importCustomizations.
   */
  private static void importService(Hashtable htMigrationCtx, File wcfile,
                                    File usfile) throws Exception {
    Properties wcDepProps = new Properties();
    Properties usDepProps = new Properties();
    FileInputStream fisWc = new FileInputStream(wcfile);
    wcDepProps.load(fisWc);
    fisWc.close();
    FileInputStream fisUs = new FileInputStream(usfile);
    usDepProps.load(fisUs);
    fisUs.close();

    // The URL-services deployment file is copied into the Web Clipping deployment directory before
    // its properties are changed.
    File fDeploymentDir = wcfile.getParentFile();
    File fUsDeployment = new File(fDeploymentDir, usfile.getName());
    Logger.instance.log("INFO", "Copying Service Deployment File");
    Logger.instance.log("TRACE",
                        "Copying Service properties <" + usfile +
                        "> to <" + fUsDeployment + ">");
    FileUtil.copy(usfile, fUsDeployment);

    // Deal with deployment files
    usDepProps.setProperty("testPageURI", WC_TESTPAGE_URI);
    usDepProps.setProperty("serviceClass", WC_SERVICE_CLASS);
    // The overridden test page and service class are written to the copy only; the file given on
    // the command line is only read.
    FileOutputStream fosUs = new FileOutputStream(fUsDeployment.getAbsolutePath());
    usDepProps.store(fosUs, "Migrated into Web Clipping");
    fosUs.close();
    String szWcProvXmlPath = wcDepProps.getProperty("definition");
    String szUsProvXmlPath = usDepProps.getProperty("definition");

    // The parent of the deployment directory is the base for relative definition paths and is also
    // set as the repository resolver path in the application context.
    File fWcWebInf = (wcfile.getParentFile()).getParentFile();
    ApplicationContext.getInstance().setProperty("wc.repository.mds.relative.resolver.path",
        fWcWebInf.getAbsolutePath());

    File fWcProvXml = new File(fWcWebInf, szWcProvXmlPath);
    File fUsProvXml = new File( (usfile.getParentFile()).getParentFile(),
                               szUsProvXmlPath);

    // Copy Destination
    File fSrcDir = fUsProvXml.getParentFile();
    String szWcServiceId = "webClipping";

    String szUsPropsRelativePath = usfile.getName(); // SendMailProvider.properties
    // The service id is the file name before its first dot, e.g. "SendMailProvider.properties"
    // gives "SendMailProvider"; a name with no dot makes substring throw.
    int iDotIdx = szUsPropsRelativePath.indexOf(".");
    String szUsServiceId = szUsPropsRelativePath.substring(0, iDotIdx); // SendMailProvider
    Logger.instance.log("INFO", "Importing Service urn:" + szUsServiceId +
                        " to Web Clipping");

    // The service directory is copied beside the directory holding the Web Clipping provider XML,
    // under the service id.
    File fDstDir = new File(fWcProvXml.getParentFile().getParentFile(),
                            szUsServiceId);
    Logger.instance.log("INFO", "Copying Service directory");
    Logger.instance.log("TRACE", "Copying directory <" + fSrcDir + "> to <" +
                        fDstDir + ">");
    FileUtil.copy(fSrcDir, fDstDir);

    // Customizations are read from the copy, so their keys use the directory names found there.
    importCustomizations(fDstDir, htMigrationCtx);

    // Later steps read and overwrite the provider XML inside the copied directory, not the source
    // one.
    fUsProvXml = new File(fDstDir, fUsProvXml.getName());

    htMigrationCtx.put("WC_PROV_XML", fWcProvXml);
    htMigrationCtx.put("US_PROV_XML", fUsProvXml);
  }

  public static void main(String[] args) throws Exception {

    // Two paths are required: the Web Clipping deployment properties and the URL-services
    // deployment properties; a third argument sets the log level, default INFO.
    if (args.length < 2) {
      UrlServicesMigrator.usage();
      System.exit(0);
    }
    File fWcDepProps = new File(args[0]);
    File fUsDepProps = new File(args[1]);

    // The application context, statistics, logger and business logger classes are configured
    // before any other call, since importService and the repository log and read the application
    // context.
    ApplicationContext.setClass(WC_APPCTX_CLASS);
    VariableBuilder vb = new DefaultVariableBuilder();
    VariableFactory.getInstance().setVariableBuilder(vb);
    Logger.setClass(WC_DEFAULT_LOGGER_CLASS);
    String szLogLevel = "INFO";
    if (args.length > 2)
      szLogLevel = args[2];
    ( (DefaultLogger) Logger.instance).setLogLevel(szLogLevel);
    BusinessLogger.setClass(WC_DEFAULT_BUSINESS_LOGGER_CLASS);

    // *** Set everything up
    Hashtable htMigrationCtx = new Hashtable();
    UrlServicesMigrator.importService(htMigrationCtx, fWcDepProps,
                                      fUsDepProps);

    File fUsProvXml =
        (File) htMigrationCtx.get("US_PROV_XML");
    File fWcProvXml =
        (File) htMigrationCtx.get("WC_PROV_XML");

    // The Web Clipping provider XML is both the source of repository and proxy settings and the
    // document that receives the migrated portlets.
    Document docWcProvXml = XmlUtil.parseDocumentOld(fWcProvXml);

    // Set up repository and proxy from the Web Clipping provider definition
    UrlServicesProviderDefinition uspd =
        new UrlServicesProviderDefinition(docWcProvXml);
    uspd.setRepository();
    uspd.setProxy();
    // --- Set everything up

    // Check provider class
    Document docUsProvXml = XmlUtil.parseDocumentOld(fUsProvXml);
    String szProvClass = UrlServicesMigrator.getProviderClass(docUsProvXml);
    // A file whose provider is already the Web Clipping class, or any other class, ends the run
    // with status 1 before anything is backed up or rewritten.
    if (!URL_PROVIDER_CLASS.equals(szProvClass)) {
      if (WC_PROVIDER_CLASS.equals(szProvClass))
        Logger.instance.log("ERROR",
                            "Target provider.xml is already migrated.");
      else
        Logger.instance.log("ERROR",
                            "Can't migrate provider.xml with class \"" +
                            szProvClass + "\"");

      System.exit(1);
    }
    // --- Check provider class

    // *** Backup provider.xml
    // The copied URL services provider XML is saved with an ".orig" suffix before being
    // overwritten below.
    Writer out = new FileWriter(fUsProvXml.getAbsolutePath() + ".orig");
    // The backup is the parsed document printed again, not a byte copy of the file.
    XmlUtil.printDocument(docUsProvXml, out);
    out.close();
    // --- Backup provider.xml

    // *** Migrate portlets
    UrlServicesMigrator.migratePortlets(htMigrationCtx, docUsProvXml,
                                        docWcProvXml);
    // The copied URL-services provider file is overwritten with the Web Clipping document, which
    // now holds the migrated portlets.
    out = new FileWriter(fUsProvXml);
    XmlUtil.printDocument(docWcProvXml, out);
    out.close();

    // *** Print information on status
    String msgPrefix =
        "Importing URL-based Portlets into Web Clipping was ";
    // Portlets skipped for their class are not counted here; only failed migrations are listed.
    if (UrlServicesMigrator.ms_vctFailures.size() == 0)
      Logger.instance.log("INFO", msgPrefix +
                          "successful.");
    else {
      Logger.instance.log("WARNING", msgPrefix +
                          "partially successful.");
      Enumeration eNum = UrlServicesMigrator.ms_vctFailures.elements();
      while (eNum.hasMoreElements()) {
        Logger.instance.log("WARNING", "Portlet <" +
                            eNum.nextElement() + "> not migrated.");
      }
    }
    // --- Print information on status
  }
}
