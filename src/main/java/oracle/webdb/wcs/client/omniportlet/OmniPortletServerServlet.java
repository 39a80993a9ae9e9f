/*
 * Maps OmniPortlet JSP paths to their handlers: the studio edit and delete pages go to
 * OmniPortletEditJsp and OmniPortletDeleteJsp, and the server show page goes to
 * OmniPortletExecuteRequestHandler. Both setup methods build their keys from getServerPath and
 * getStudioPath, so a subclass that overrides those moves every registration.
 */
package oracle.webdb.wcs.client.omniportlet;

import javax.servlet.ServletException;

import oracle.panama.wcs.client.WirelessServerServlet;

public class OmniPortletServerServlet extends WirelessServerServlet
{ 
  private static final String DELETE_JSP = "delete.jsp";
  
  public void init() throws ServletException
  {
    super.init();
  }  
  
  protected String getServerPath()
  {
    return "/omniPortlet/wcserver/jsp/";
  }
  
  protected String getStudioPath()
  {
    return "/omniPortlet/wcstudio/jsp/";
  }
  
  protected void setupManagerHandler()
  {
    // we need another "edit page" for omni portlet
    put(getStudioPath() + STUDIO_JSP, 
        OmniPortletEditJsp.getInstance());
    put(getStudioPath() + DELETE_JSP, 
        OmniPortletDeleteJsp.getInstance());
  }

  protected void setupServerHandler()
  {
    put(getServerPath() + SHOW_JSP, 
        OmniPortletExecuteRequestHandler.getInstance());
  }  
}
