/*
 * End-to-end tests of the URL-services provider's edit page at /provider/edit/3. The page is
 * served by the web app over the output of one migrator run done in setup, which answers GLOBEX
 * and 5 on standard input. The tests read the saved clipping back through the engine's repository
 * under clip id 1 to see what OK, Apply and Cancel stored.
 */
package oracle.webdb.wcs.client.urlservices;

import static oracle.webdb.wcs.TestSupport.enc;
import static oracle.webdb.wcs.TestSupport.http;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import oracle.portal.wcs.DefaultClippingKey;
import oracle.portal.wcs.engine.WcEngine;
import oracle.portal.wcs.repository.ClippingDef;
import oracle.webdb.wcs.TestSupport;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UrlServicesEditHandlerTest
{
  @ClassRule
  public static TemporaryFolder ms_tmp = new TemporaryFolder();

  private static String ms_szBase;
  private static String ms_szEdit;

  /**
   * The web app on the output of a migrator run.
   */
  @BeforeClass
  public static void start() throws Exception
  {
    File dir = new File(ms_tmp.getRoot(), "layout");
    TestSupport.copyExample(dir, TestSupport.startPageServer().getAddress().getPort());
    TestSupport.migrate(dir, "GLOBEX\n5\n");
    // Set before the web app starts, so it reads the migrated deployment properties under
    // webclipping rather than those under urlservices.
    System.setProperty("wc.urlservices.deployment",
      dir + "/webclipping/WEB-INF/deployment/QuotesProvider.properties");
    ms_szBase = TestSupport.startWebApp();
    ms_szEdit = ms_szBase + "/provider/edit/3";
  }

  private static ClippingDef clipping() throws Exception
  {
    // Clip id 1 is the one the migration gives the Quotes portlet.
    return WcEngine.getRepository().getClippingDef(new DefaultClippingKey(1));
  }

  @Test
  public void migratedPortletIsEditedAndSavedWithOk() throws Exception
  {
    String szEdit = ms_szEdit + "?_orawcs_backUrl=" + enc("http://portal.example/p");
    String[] aResp = http(szEdit, null, null);
    // A GET renders without a redirect. The back URL and the user id "-" return as hidden fields,
    // and render type 3 and expiration 60 show the migrated settings.
    assertNull(aResp[1]);
    assertTrue(aResp[2], aResp[2].contains("<script src=\"" + ms_szBase + "/editPage.js\"></script>"));
    assertTrue(aResp[2].contains("<h1>Quotes</h1>"));
    assertTrue(aResp[2].contains("<input type=\"hidden\" name=\"_orawcs_backUrl\" value=\"http://portal.example/p\">\n"
      + "<input type=\"hidden\" name=\"_orawcs_userId\" value=\"-\">"));
    assertTrue(aResp[2].contains("<input name=\"_orawcs_clipRenderType\" value=\"3\">"));
    assertTrue(aResp[2].contains("<input name=\"_orawcs_clipExpiration\" value=\"60\">"));

    aResp = http(szEdit, "JPDK_ACTION=OK&_orawcs_userId=-&_orawcs_clipTitle=Quotes+today", null);
    // OK saves the title and redirects to the bare edit URL, which then shows nothing pending.
    assertEquals("302 " + ms_szEdit, aResp[0] + " " + aResp[1]);
    assertEquals("Quotes today", clipping().getTitle());
    assertTrue(http(ms_szEdit, null, null)[2].contains("<p>Pending: false</p>"));
  }

  @Test
  public void applyShowsThePagePendingAndCancelSavesNothing() throws Exception
  {
    // Apply saves at once but stays on the page with the pending flag set. Cancel redirects
    // without saving, so the description is still Applied.
    String[] aResp = http(ms_szEdit, "JPDK_ACTION=Apply&_orawcs_userId=-&_orawcs_clipDescription=Applied", null);
    assertEquals("200", aResp[0]);
    assertTrue(aResp[2].contains("<p>Pending: true</p>"));
    assertEquals("Applied", clipping().getDescription());
    aResp = http(ms_szEdit, "JPDK_ACTION=Cancel&_orawcs_userId=-&_orawcs_clipDescription=Dropped", null);
    assertEquals("302 " + ms_szEdit, aResp[0] + " " + aResp[1]);
    assertEquals("Applied", clipping().getDescription());
  }

  @Test
  public void unknownPortletEndsInNumberFormatException() throws Exception
  {
    // No portlet 9 exists; the request ends in a 500 carrying a NumberFormatException for a null
    // string.
    String[] aResp = http(ms_szBase + "/provider/edit/9", null, null);
    assertEquals("500", aResp[0]);
    assertTrue(aResp[2], aResp[2].contains("java.lang.NumberFormatException: Cannot parse null string"));
  }
}
