/*
 * Reuses the OmniPortlet server servlet unchanged, but registers its server and studio JSP
 * handlers under htdocs-based paths.
 */
package oracle.webdb.wcs.client;

import oracle.webdb.wcs.client.omniportlet.OmniPortletServerServlet;

public class WcProviderServlet extends OmniPortletServerServlet
{
  protected String getServerPath()
  {
    return "/htdocs/wcserver/jsp/";
  }
  
  protected String getStudioPath()
  {
    return "/htdocs/wcstudio/jsp/";
  }

}
