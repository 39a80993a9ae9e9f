// Stand-in for the host framework's WirelessWcServerEngine: shows a clipping, the part of its
// page under its path ("/" is the whole page), fetched anew from its first browse URL with the
// parameters' default values; a customizable parameter takes the request's value of
// "_orawcs_cust__" + its unique hash when there is one. It reads the page with the tokens and
// paths of the clipper.
package oracle.panama.wcs.engine;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.portal.wcs.WcException;
import oracle.portal.wcs.client.WcProviderRequestContext;
import oracle.portal.wcs.engine.RenderConstants;
import oracle.portal.wcs.engine.WcEngine;
import oracle.portal.wcs.handler.ActionHandler;
import oracle.portal.wcs.handler.HandlerFactory;
import oracle.portal.wcs.repository.ClippingDef;
import oracle.portal.wcs.repository.WcrBrowseUrl;
import oracle.portal.wcs.repository.WcrUrlParameter;
import oracle.portal.wcs.request.RequestContext;
import oracle.portal.wcs.transport.StringWriterOutputContext;
import oracle.portal.wcs.transport.http.HttpInputContext;
import oracle.portal.wcs.util.parser.Token;
import oracle.portal.wcs.util.parser.html.StackToken;
import oracle.portal.wcs.util.parser.html.TokenStack;

public class WirelessWcServerEngine extends WcEngine implements RenderConstants
{
  private static WirelessWcServerEngine ms_self = new WirelessWcServerEngine();

  public static WirelessWcServerEngine getInstance()
  {
    return ms_self;
  }

  public String render(WcProviderRequestContext reqCtx, ClippingDef cdef) throws WcException
  {
    WcrBrowseUrl bUrl = (WcrBrowseUrl) cdef.getBrowseUrls().nextElement();
    HttpInputContext inCtx = new HttpInputContext(bUrl.getUrl(), bUrl.getMethod());
    Hashtable htInput = reqCtx.getInputParams();
    for (Enumeration e = bUrl.getParameters(); e.hasMoreElements(); )
    {
      WcrUrlParameter param = (WcrUrlParameter) e.nextElement();
      String szValue = param.getCustomizable() > 0
        ? (String) htInput.get("_orawcs_cust__" + param.getUniqueHash()) : null;
      inCtx.addParam(param.getName(), szValue != null ? szValue : param.getDefValue());
    }
    StringWriterOutputContext outCtx = new StringWriterOutputContext();
    reqCtx.setInputContext(inCtx);
    reqCtx.setOutputContext(outCtx);
    reqCtx.setAttribute("REQUEST_CLIP_PATH", cdef.getPath());
    render(reqCtx, HandlerFactory.getInstance(), RENDER_MODE_SHOW);
    return outCtx.toString();
  }

  /**
   * Writes a token that opens, closes or lies in the clipping's element.
   */
  protected void handleToken(ActionHandler handler, Token token, RequestContext reqCtx)
    throws WcException
  {
    boolean bInside = isInsideClip(reqCtx);
    handler.handleToken(token, reqCtx);
    if (bInside || isInsideClip(reqCtx))
      reqCtx.getOutputContext().write(token.toString());
  }

  private static boolean isInsideClip(RequestContext reqCtx)
  {
    String szClipPath = (String) reqCtx.getAttribute("REQUEST_CLIP_PATH");
    TokenStack stack = (TokenStack) reqCtx.getAttribute("REQUEST_TOKEN_STACK");
    String szPath = stack == null ? "/" : ((StackToken) stack.peek()).getPath();
    return szClipPath.equals("/") || szPath.equals(szClipPath)
      || szPath.startsWith(szClipPath + "/");
  }
}
