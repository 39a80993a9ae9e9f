// Stand-in for the host framework's DefaultStudioClippingKey: the key of a clipping in the
// studio, the key it is made for within one HTTP session.
package oracle.portal.wcs.session;

import oracle.portal.wcs.ClippingKey;
import oracle.portal.wcs.DefaultClippingKey;

public class DefaultStudioClippingKey extends DefaultClippingKey
{
  private ClippingKey m_key;
  private String m_szSessionId;

  public DefaultStudioClippingKey(ClippingKey key, String szSessionId)
  {
    super(key.getProviderId(), key.getClipId(), key.getPortletInstanceName(),
      key.getPortalUserId());
    m_key = key;
    m_szSessionId = szSessionId;
  }

  public ClippingKey getClippingKey()
  {
    return m_key;
  }

  public String toString()
  {
    return "studio:" + m_szSessionId + ":" + m_key;
  }
}
