/*
 * Request context that builds an OmniPortlet clipping key and keeps the OmniPortlet page URL in
 * the session. initKey wraps the request's clipping key with the "_orawcs_clipExists" flag and
 * then with the session id. retrieveRemoteUri caches the "ptg_page_url" input under a session key
 * derived from that clipping key.
 */
package oracle.webdb.wcs.client.omniportlet;

import javax.servlet.http.HttpServletRequest;

import oracle.panama.wcs.client.WirelessWcProviderRequestContext;
import oracle.panama.wcs.util.WirelessUtil;
import oracle.portal.wcs.ClippingKey;
import oracle.portal.wcs.session.DefaultStudioClippingKey;
import oracle.portal.wcs.util.HttpServletRequestUtil;

public class OmniPortletRequestContext extends WirelessWcProviderRequestContext
{
  private static String BRIDGE_OMNIPORTLET_CLIP_EXISTS = 
    "_orawcs_clipExists";
    
  protected OmniPortletRequestContext()
  {
  }
  
  public OmniPortletRequestContext(HttpServletRequest req)
  {
    super(req);
  }
  
  protected void initKey(HttpServletRequest req)
  {
    String szClipExists = req.getParameter(BRIDGE_OMNIPORTLET_CLIP_EXISTS);
    boolean bClipExists = false;
    // The Boolean(String) constructor gives true only for "true", ignoring case; any other value
    // leaves the flag false.
    if (szClipExists != null)
      bClipExists = (new Boolean(szClipExists)).booleanValue();
      
    ClippingKey ckey = new OmniPortletClippingKey(
      HttpServletRequestUtil.createClippingKey(req),
      bClipExists);
    // getSession(true) creates a session if none exists, so the key always carries a session id.
    m_key = new DefaultStudioClippingKey(ckey, req.getSession(true).getId());
  }
  
  protected void retrieveRemoteUri()
  {
    String szKey =
      WirelessUtil.createSessionKey(getClippingKey(), 
      OmniPortletEditJsp.OMNI_URL_PREFIX);

    m_szPageUrl = (String)getHttpSession().getAttribute(szKey);
    // Only the first lookup reads ptg_page_url; later requests reuse the stored URL until
    // OmniPortletEditJsp removes it, and a null input is stored as is.
    if (m_szPageUrl == null)
    {
      m_szPageUrl = (String)(getInputParams().get(
        "ptg_page_url"));
      
      getHttpSession().setAttribute(szKey, m_szPageUrl);
    }
  }
  
  public void cleanSession()
  {
    super.cleanSession();
  }  
}
