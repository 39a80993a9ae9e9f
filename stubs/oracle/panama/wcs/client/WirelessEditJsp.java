// Stand-in for the host framework's WirelessEditJsp: the studio's edit page. The studio where a
// user browses to a page and picks a part of it is not rebuilt: given _orawcs_url, the page's
// URL, and _orawcs_path, the part's path, this page starts a new clipping of them in the
// studio. The JPDK_ACTION OK, Apply or Cancel runs handleEditAction, then sendRedirect.
package oracle.panama.wcs.client;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.portal.wcs.client.ProviderEditJsp;
import oracle.portal.wcs.client.WcProviderRequestContext;
import oracle.portal.wcs.repository.ClippingDef;
import oracle.portal.wcs.repository.NoClipDefFoundException;
import oracle.portal.wcs.transport.http.HttpInputContext;

public class WirelessEditJsp extends ProviderEditJsp
{
  protected WirelessWcProviderRequestContext createRequestContext(HttpServletRequest request)
  {
    return new WirelessWcProviderRequestContext(request);
  }

  /**
   * Without an action, leaves the clipping for the page under "_clip_def".
   */
  public void handleRequest(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    WirelessWcProviderRequestContext rc = createRequestContext(request);
    request.setAttribute("REQ_ATTR_REQUEST_CONTEXT", rc);
    String szAction = request.getParameter("JPDK_ACTION");
    if (szAction != null)
    {
      szAction = szAction.toLowerCase();
      sendRedirect(rc, request, response, handleEditAction(rc, request, szAction), szAction);
      return;
    }
    String szUrl = request.getParameter("_orawcs_url");
    if (szUrl != null)
    {
      int iQuery = szUrl.indexOf('?');
      HttpInputContext inCtx =
        new HttpInputContext(iQuery < 0 ? szUrl : szUrl.substring(0, iQuery), "get");
      String[] aPairs = iQuery < 0 ? new String[0] : szUrl.substring(iQuery + 1).split("&");
      for (int i = 0; i < aPairs.length; i++)
      {
        int iEq = aPairs[i].indexOf('=');
        inCtx.addParam(URLDecoder.decode(iEq < 0 ? aPairs[i] : aPairs[i].substring(0, iEq), "UTF-8"),
          iEq < 0 ? "" : URLDecoder.decode(aPairs[i].substring(iEq + 1), "UTF-8"));
      }
      rc.setClippingDef(new ClippingDef(request.getParameter("_orawcs_path"), "", szUrl, 30000,
        60, inCtx));
    }
    try
    {
      request.setAttribute("_clip_def", rc.getClippingDef());
    }
    catch (NoClipDefFoundException e)
    {
      // nothing to edit yet
    }
  }

  /**
   * The answer to an action, for sendRedirect; this base has none.
   */
  protected ArrayList handleEditAction(WcProviderRequestContext reqCtx,
    HttpServletRequest request, String szAction) throws ServletException
  {
    return new ArrayList();
  }

  public void sendRedirect(WirelessWcProviderRequestContext rc, HttpServletRequest request,
    HttpServletResponse response, ArrayList alResp, String szEditAction) throws IOException
  {
    response.sendRedirect(isRedirectToManager(szEditAction) ? rc.getRemoteUri()
      : rc.getRequestUri());
  }

  /**
   * True for the actions that end the edit, ok and cancel, which lead back to the page that
   * sent the user to the studio.
   */
  protected boolean isRedirectToManager(String szEditAction)
  {
    return "ok".equals(szEditAction) || "cancel".equals(szEditAction);
  }

  /**
   * Applies the form, without the attributes that the page doesn't support.
   */
  protected ClippingDef updateClipping(WirelessWcProviderRequestContext rc, ClippingDef cdef)
  {
    Hashtable htForm = rc.getInputParams();
    for (int i = 0; i < ClippingDef.ATTRIBUTES.length; i++)
      if (!isAttributeSupported(ClippingDef.ATTRIBUTES[i]))
        htForm.remove(ClippingDef.ATTRIBUTES[i]);
    cdef.update(htForm);
    return cdef;
  }
}
