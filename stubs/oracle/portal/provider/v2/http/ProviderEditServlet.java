// Stand-in for the portal and its provider container, which call a migrated URL-services
// portlet's edit handler: for /provider/edit/<portlet id>, it hands the request to
// UrlServicesEditHandler with the ProviderLoader of the deployment .properties that the
// wc.urlservices.deployment system property names, then, unless the handler redirected, shows
// the UrlServicesEditJsp of the portlet's definition.
package oracle.portal.provider.v2.http;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.portal.provider.v2.ProviderException;
import oracle.portal.provider.v2.ProviderLoader;
import oracle.portal.wcs.WcException;
import oracle.portal.wcs.provider.WcPortletDefinition;
import oracle.webdb.wcs.client.urlservices.UrlServicesEditHandler;
import oracle.webdb.wcs.client.urlservices.UrlServicesEditJsp;

public class ProviderEditServlet extends HttpServlet
{
  protected void service(HttpServletRequest req, HttpServletResponse resp)
    throws ServletException, IOException
  {
    ProviderLoader loader =
      new ProviderLoader(new File(System.getProperty("wc.urlservices.deployment")));
    String szPortletId = req.getPathInfo() == null ? null : req.getPathInfo().substring(1);
    req.setAttribute("oracle.portal.provider.v2.ProviderLoader", loader);
    req.setAttribute("_portlet_id", szPortletId);
    try
    {
      UrlServicesEditHandler.getInstance().handleRequest(req, resp);
      if (!resp.isCommitted())
        new UrlServicesEditJsp((WcPortletDefinition) loader.getProviderInstance("-1", true)
          .getPortletDefinition(Long.parseLong(szPortletId), null, false)).render(req, resp);
    }
    catch (WcException | ProviderException e)
    {
      throw new ServletException(e);
    }
  }
}
