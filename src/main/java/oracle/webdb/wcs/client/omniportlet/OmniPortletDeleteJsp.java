/*
 * Deletes the portlet instance named by the request's clipping key and answers with a plain-text
 * confirmation. handleRequest builds an OmniPortletRequestContext from the request, takes the key
 * from it, clears the session through it, and only then asks the provider engine's repository to
 * delete the instance. The one shared instance from getInstance serves every request.
 */
package oracle.webdb.wcs.client.omniportlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.portal.wcs.ClippingKey;
import oracle.portal.wcs.engine.WcProviderEngine;
import oracle.portal.wcs.util.log.Logger;
import oracle.webclipping.server.RequestHandler;

/**
 * The delete page: deletes the OmniPortlet's portlet instance with its clip.
 */
public class OmniPortletDeleteJsp extends RequestHandler
{
  private static OmniPortletDeleteJsp ms_self = new OmniPortletDeleteJsp();

  public static RequestHandler getInstance()
  {
    return ms_self;
  }

  protected OmniPortletDeleteJsp()
  {
  }

  public boolean handleRequest(HttpServletRequest request,
                               HttpServletResponse response)
    throws ServletException, IOException
  {
    OmniPortletRequestContext rc = new OmniPortletRequestContext(request);
    ClippingKey ckey = rc.getClippingKey();
    rc.cleanSession();
    WcProviderEngine.getRepository().deletePortletInstance(ckey);
    // The log line and the response body both print the key through its toString.
    Logger.instance.log("delete clip with key <" + ckey + ">");

    response.setContentType("text/plain");
    response.getWriter().println("Deleted the clipping of " + ckey);
    return true;
  }
}
