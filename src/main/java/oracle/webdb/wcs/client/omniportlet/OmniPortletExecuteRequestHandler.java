/*
 * Renders the clipping stored for the request's key and writes it as UTF-8 HTML. handleRequest
 * builds an OmniPortletRequestContext, looks up the ClippingDef in the provider engine's
 * repository, and passes the context and the definition to the wireless server engine's render.
 * The rendered string becomes the whole body. A key with no definition ends in a 404 whose message
 * names the key, rather than an exception.
 */
package oracle.webdb.wcs.client.omniportlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.panama.wcs.engine.WirelessWcServerEngine;
import oracle.portal.wcs.ClippingKey;
import oracle.portal.wcs.WcException;
import oracle.portal.wcs.engine.WcProviderEngine;
import oracle.portal.wcs.repository.ClippingDef;
import oracle.portal.wcs.repository.NoClipDefFoundException;
import oracle.webclipping.server.RequestHandler;

/**
 * The show page: answers the OmniPortlet's clip, rendered by the server engine from its page as
 * it is now.
 */
public class OmniPortletExecuteRequestHandler extends RequestHandler
{
  private static OmniPortletExecuteRequestHandler ms_self =
    new OmniPortletExecuteRequestHandler();

  public static RequestHandler getInstance()
  {
    return ms_self;
  }

  protected OmniPortletExecuteRequestHandler()
  {
  }

  public boolean handleRequest(HttpServletRequest request,
                               HttpServletResponse response)
    throws ServletException, IOException, WcException
  {
    OmniPortletRequestContext rc = new OmniPortletRequestContext(request);
    ClippingKey ckey = rc.getClippingKey();
    ClippingDef cdef = null;
    try
    {
      cdef = WcProviderEngine.getRepository().getClippingDef(ckey);
    }
    catch (NoClipDefFoundException e)
    {
      response.sendError(HttpServletResponse.SC_NOT_FOUND,
        "No clipping found for <" + ckey + ">");
      return true;
    }

    String szClip = WirelessWcServerEngine.getInstance().render(rc, cdef);
    response.setContentType("text/html; charset=UTF-8");
    response.getWriter().print(szClip);
    return true;
  }
}
