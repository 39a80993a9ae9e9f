// Stand-in for the host framework's WcProviderRequestContext: the request context of an edit
// page, with the clipping key, the locale and the page to go back to. The studio keeps the
// clipping that it works on in the HTTP session, under the request context's key.
package oracle.portal.wcs.client;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.portal.wcs.ClippingKey;
import oracle.portal.wcs.engine.WcEngine;
import oracle.portal.wcs.repository.ClippingDef;
import oracle.portal.wcs.repository.NoClipDefFoundException;
import oracle.portal.wcs.request.RequestContext;
import oracle.portal.wcs.session.DefaultStudioClippingKey;
import oracle.portal.wcs.util.HttpServletRequestUtil;

public class WcProviderRequestContext extends RequestContext
{
  protected HttpServletRequest m_request;
  protected ClippingKey m_key;
  protected String m_szPageUrl;
  protected Locale m_locale;

  protected WcProviderRequestContext()
  {
  }

  public WcProviderRequestContext(HttpServletRequest req)
  {
    m_request = req;
    initKey(req);
    initAttributes(req);
  }

  protected void initKey(HttpServletRequest req)
  {
    m_key = HttpServletRequestUtil.createClippingKey(req);
  }

  protected void initAttributes(HttpServletRequest req)
  {
    m_locale = req.getLocale();
    retrieveRemoteUri();
  }

  /**
   * Sets the URL of the page to go back to; this base has none.
   */
  protected void retrieveRemoteUri()
  {
  }

  /**
   * The key of the clipping; for a studio key, the key that it was made for.
   */
  public ClippingKey getClippingKey()
  {
    return m_key instanceof DefaultStudioClippingKey
      ? ((DefaultStudioClippingKey) m_key).getClippingKey() : m_key;
  }

  /**
   * The clipping in the studio or, when there is none, the stored one.
   */
  public ClippingDef getClippingDef() throws NoClipDefFoundException
  {
    ClippingDef cdef = (ClippingDef) getHttpSession().getAttribute(m_key.toString());
    return cdef != null ? cdef : WcEngine.getRepository().getClippingDef(getClippingKey());
  }

  public void setClippingDef(ClippingDef cdef)
  {
    getHttpSession().setAttribute(m_key.toString(), cdef);
  }

  /**
   * Drops the clipping in the studio.
   */
  public void cleanSession()
  {
    getHttpSession().removeAttribute(m_key.toString());
  }

  public Locale getLocale()
  {
    return m_locale;
  }

  public String getRemoteUri()
  {
    return m_szPageUrl;
  }

  /**
   * The URL of this request, without its query.
   */
  public String getRequestUri()
  {
    return m_request.getRequestURL().toString();
  }

  public HttpSession getHttpSession()
  {
    return m_request.getSession(true);
  }

  /**
   * The request's parameters, each with its first value.
   */
  public Hashtable getInputParams()
  {
    Hashtable htParams = new Hashtable();
    Enumeration eNames = m_request.getParameterNames();
    while (eNames.hasMoreElements())
    {
      String szName = (String) eNames.nextElement();
      htParams.put(szName, m_request.getParameter(szName));
    }
    return htParams;
  }
}
