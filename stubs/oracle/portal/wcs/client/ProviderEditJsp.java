// Stand-in for the host framework's ProviderEditJsp: the edit page of a clipping. After
// handleRequest, render writes the page: the portlet's name, the help link, the hidden
// parameters, the clipping's attributes that the page supports, its parametrization table, the
// link to its show page and the OK, Apply and Cancel buttons of JPDK_ACTION.
package oracle.portal.wcs.client;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.portal.wcs.ClippingKey;
import oracle.portal.wcs.provider.WcPortletDefinition;
import oracle.portal.wcs.repository.ClippingDef;
import oracle.portal.wcs.repository.WcrBrowseUrl;
import oracle.portal.wcs.repository.WcrUrlParameter;
import oracle.portal.wcs.util.HttpServletRequestUtil;
import oracle.portal.wcs.util.UrlUtil;

public abstract class ProviderEditJsp
{
  public static class TableHeader
  {
    private String m_szText;
    private boolean m_bCentered;
    private boolean m_bHasStyle;

    public TableHeader(String szText, boolean bCentered, boolean bHasStyle)
    {
      m_szText = szText;
      m_bCentered = bCentered;
      m_bHasStyle = bHasStyle;
    }

    public String toString()
    {
      return "<th" + (m_bCentered ? " align=\"center\"" : "")
        + (m_bHasStyle ? " class=\"wcsParamHeader\"" : "") + ">" + escape(m_szText) + "</th>";
    }
  }

  public abstract void handleRequest(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException;

  public TableHeader[] getParametrizationHeaders(WcProviderRequestContext rc)
  {
    String[] aKeys = { "INDEX", "URL", "PARAMETER", "CUSTOMIZABLE", "NAME", "VALUE" };
    TableHeader[] aHeaders = new TableHeader[aKeys.length];
    for (int i = 0; i < aKeys.length; i++)
      aHeaders[i] = new TableHeader(ClientMessagesUtil.getMessage(rc.getLocale(),
        "PROVIDER_EDIT_PARAMETRIZING_" + aKeys[i]), false, false);
    return aHeaders;
  }

  protected String getHelpUrlPattern()
  {
    return "help";
  }

  protected String getHelpTopic(ClippingDef cdef)
  {
    return "webclipedit";
  }

  /**
   * The server-relative URL of the show page of the clipping; null when there is none.
   */
  protected String getRelativeServerUrl()
  {
    return null;
  }

  protected WcPortletDefinition getWcPortletDef(WcProviderRequestContext rc)
  {
    return null;
  }

  public String javascriptLink(HttpServletRequest request)
  {
    return null;
  }

  /**
   * Title, description and timeout, of the ClippingDef.ATTRIBUTES.
   */
  protected boolean isAttributeSupported(String szAttributeName)
  {
    for (int i = 0; i < 3; i++)
      if (ClippingDef.ATTRIBUTES[i].equals(szAttributeName))
        return true;
    return false;
  }

  protected void appendClippingKey(StringBuffer sbUrl, ClippingKey key)
  {
    String[] aValues =
      { key.getProviderId(), key.getPortletInstanceName(), key.getPortalUserId() };
    String szUrl = sbUrl.toString();
    for (int i = 0; i < aValues.length; i++)
      szUrl = UrlUtil.appendParam(szUrl, HttpServletRequestUtil.KEY_PARAMS[i], aValues[i], "UTF-8");
    sbUrl.replace(0, sbUrl.length(), szUrl);
  }

  public void render(HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    WcProviderRequestContext rc =
      (WcProviderRequestContext) request.getAttribute("REQ_ATTR_REQUEST_CONTEXT");
    ClippingDef cdef = null;
    try
    {
      cdef = rc.getClippingDef();
    }
    catch (Exception e)
    {
      // no clipping yet: the page shows none
    }
    response.setContentType("text/html; charset=UTF-8");
    PrintWriter out = response.getWriter();
    out.println("<html><head>");
    if (javascriptLink(request) != null)
      out.println("<script src=\"" + escape(javascriptLink(request)) + "\"></script>");
    out.println("</head><body>");
    if (getWcPortletDef(rc) != null)
      out.println("<h1>" + escape(getWcPortletDef(rc).getName()) + "</h1>");
    out.println("<a href=\"" + escape(getHelpUrlPattern() + "?topic=" + getHelpTopic(cdef))
      + "\">Help</a>");
    out.println("<form method=\"post\">");
    Vector vHidden = (Vector) request.getAttribute("REQ_ATTR_HIDDEN_PARAMS");
    if (vHidden == null)
      vHidden = new Vector();
    if (request.getAttribute("_orawcs_portletTimeout") != null)
      vHidden.add(new String[] { "_orawcs_portletTimeout",
        (String) request.getAttribute("_orawcs_portletTimeout") });
    for (int i = 0; i < vHidden.size(); i++)
    {
      String[] aHidden = (String[]) vHidden.get(i);
      out.println("<input type=\"hidden\" name=\"" + aHidden[0] + "\" value=\""
        + escape(aHidden[1]) + "\">");
    }
    if (request.getAttribute("REQ_ATTR_CLIPDEF_FOUND_PENDING") != null)
      out.println("<p>Pending: " + request.getAttribute("REQ_ATTR_CLIPDEF_FOUND_PENDING") + "</p>");
    if (cdef != null)
      renderClipping(rc, cdef, out);
    out.println("<input type=\"submit\" name=\"JPDK_ACTION\" value=\"OK\">"
      + "<input type=\"submit\" name=\"JPDK_ACTION\" value=\"Apply\">"
      + "<input type=\"submit\" name=\"JPDK_ACTION\" value=\"Cancel\">");
    out.println("</form></body></html>");
  }

  private void renderClipping(WcProviderRequestContext rc, ClippingDef cdef, PrintWriter out)
  {
    out.println("<p>Clipping " + cdef.getClippingId() + " at " + escape(cdef.getPath()) + "</p>");
    for (int i = 0; i < ClippingDef.ATTRIBUTES.length; i++)
      if (isAttributeSupported(ClippingDef.ATTRIBUTES[i]))
        out.println("<label>" + ClippingDef.ATTRIBUTES[i] + " <input name=\""
          + ClippingDef.ATTRIBUTES[i] + "\" value=\""
          + escape(cdef.getAttribute(ClippingDef.ATTRIBUTES[i])) + "\"></label><br>");
    TableHeader[] aHeaders = getParametrizationHeaders(rc);
    out.print("<table><tr>");
    for (int i = 0; i < aHeaders.length; i++)
      out.print(aHeaders[i]);
    out.println("</tr>");
    Enumeration eUrls = cdef.getBrowseUrls();
    for (int iUrl = 1, k = 1; eUrls.hasMoreElements(); iUrl++)
    {
      WcrBrowseUrl bUrl = (WcrBrowseUrl) eUrls.nextElement();
      for (Enumeration e = bUrl.getParameters(); e.hasMoreElements(); k++)
      {
        WcrUrlParameter param = (WcrUrlParameter) e.nextElement();
        String szPrefix = "_orawcs_param" + k;
        out.println("<tr><td>" + iUrl + "</td><td>" + escape(bUrl.getUrl()) + "</td><td>"
          + escape(param.getName()) + "</td><td><input type=\"checkbox\" name=\"" + szPrefix
          + "_cust\"" + (param.getCustomizable() > 0 ? " checked" : "")
          + "></td><td><input name=\"" + szPrefix + "_name\" value=\""
          + escape(param.getUserFriendlyName()) + "\"></td><td><input name=\"" + szPrefix
          + "_value\" value=\"" + escape(param.getDefValue()) + "\"></td></tr>");
      }
    }
    out.println("</table>");
    if (getRelativeServerUrl() != null)
    {
      StringBuffer sbShow = new StringBuffer(getRelativeServerUrl());
      appendClippingKey(sbShow, rc.getClippingKey());
      out.println("<a href=\"" + escape(sbShow.toString()) + "\">Show</a>");
    }
  }

  protected static String escape(String szText)
  {
    return szText == null ? "" : szText.replaceAll("&", "&amp;").replaceAll("<", "&lt;")
      .replaceAll(">", "&gt;").replaceAll("\"", "&quot;");
  }
}
