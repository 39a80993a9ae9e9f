// Stand-in for the host framework's PortletEditHandler: handles a portlet's edit request. It
// leaves the request context under "REQ_ATTR_REQUEST_CONTEXT" and the edit page's hidden
// parameters, as String[] { name, value }, under "REQ_ATTR_HIDDEN_PARAMS". The JPDK_ACTION OK
// or Apply saves the form's changes, if the clipping was created by the form's
// _orawcs_userId; Apply leaves the clipping pending and kept in the session as modified, OK
// clears both; Cancel drops what the session keeps.
package oracle.webclipping.server.handler;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.portal.wcs.WcException;
import oracle.portal.wcs.client.WcProviderRequestContext;
import oracle.portal.wcs.engine.WcEngine;
import oracle.portal.wcs.repository.ClippingDef;
import oracle.portal.wcs.repository.NoClipDefFoundException;
import oracle.portal.wcs.request.RequestContext;
import oracle.webclipping.server.RequestHandler;

public abstract class PortletEditHandler extends RequestHandler
{
  private static final String SESSION_CLIPDEF = "_orawcs_editedClipDef";

  public boolean handleRequest(HttpServletRequest req, HttpServletResponse resp)
    throws ServletException, IOException, WcException
  {
    RequestContext rc = createRequestContext(req);
    req.setAttribute("REQ_ATTR_REQUEST_CONTEXT", rc);
    Vector vHidden = new Vector();
    addHiddenParams(rc, vHidden);
    req.setAttribute("REQ_ATTR_HIDDEN_PARAMS", vHidden);
    String szAction = req.getParameter("JPDK_ACTION");
    if ("Cancel".equals(szAction))
    {
      handleCancel(req, resp);
      return true;
    }
    if ("OK".equals(szAction) || "Apply".equals(szAction))
    {
      handleOkOrApply(loadFromSession(rc, SESSION_CLIPDEF) != null, rc, req, resp);
      return skipViewWithOkOrApply(req);
    }
    return false;
  }

  public RequestContext createRequestContext(HttpServletRequest req)
  {
    return new WcProviderRequestContext(req);
  }

  protected void handleCancel(HttpServletRequest req, HttpServletResponse resp)
    throws IOException
  {
    saveToSession((RequestContext) req.getAttribute("REQ_ATTR_REQUEST_CONTEXT"),
      SESSION_CLIPDEF, null);
  }

  /**
   * Saves the clipping, the one modified in the session when bClipModified, else the stored
   * one; false when it was not saved.
   */
  protected boolean handleOkOrApply(boolean bClipModified, RequestContext rc,
    HttpServletRequest req, HttpServletResponse resp) throws IOException
  {
    ClippingDef cdef;
    try
    {
      cdef = bClipModified ? (ClippingDef) loadFromSession(rc, SESSION_CLIPDEF)
        : ((WcProviderRequestContext) rc).getClippingDef();
    }
    catch (NoClipDefFoundException e)
    {
      return false;
    }
    if (!isCreatedBy(req.getParameter("_orawcs_userId"), cdef))
      return false;
    cdef.update(((WcProviderRequestContext) rc).getInputParams());
    boolean bApply = "Apply".equals(req.getParameter("JPDK_ACTION"));
    cdef.setPending(bApply);
    WcEngine.getRepository().updateClippingDef(cdef);
    saveToSession(rc, SESSION_CLIPDEF, bApply ? cdef : null);
    return true;
  }

  /**
   * True when no page is shown after OK or Apply.
   */
  protected boolean skipViewWithOkOrApply(HttpServletRequest req)
  {
    return false;
  }

  protected Object loadFromSession(RequestContext rc, String szKey)
  {
    return ((WcProviderRequestContext) rc).getHttpSession().getAttribute(szKey);
  }

  protected void saveToSession(RequestContext rc, String szKey, Object oValue)
  {
    ((WcProviderRequestContext) rc).getHttpSession().setAttribute(szKey, oValue);
  }

  /**
   * The page to go back to.
   */
  protected void addHiddenParams(RequestContext rc, Vector v)
  {
    addHiddenParam(v, "_orawcs_backUrl", ((WcProviderRequestContext) rc).getRemoteUri());
  }

  protected void addHiddenParam(Vector v, String szName, String szValue)
  {
    v.add(new String[] { szName, szValue });
  }

  protected boolean isCreatedBy(String szUserId, ClippingDef cdef)
  {
    return szUserId != null && szUserId.equals(cdef.getCreatedBy());
  }
}
