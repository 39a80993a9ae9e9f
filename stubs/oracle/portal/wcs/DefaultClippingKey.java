// Stand-in for the host framework's DefaultClippingKey: the plain ClippingKey of four values.
package oracle.portal.wcs;

import java.io.Serializable;

public class DefaultClippingKey implements ClippingKey, Serializable
{
  private String m_szProviderId;
  private String m_szClipId;
  private String m_szInstance;
  private String m_szUserId;

  public DefaultClippingKey(String szProviderId, String szClipId,
                            String szInstance, String szUserId)
  {
    m_szProviderId = szProviderId;
    m_szClipId = szClipId;
    m_szInstance = szInstance;
    m_szUserId = szUserId;
  }

  /**
   * A key of the clip id alone.
   */
  public DefaultClippingKey(int iClipId)
  {
    this(null, String.valueOf(iClipId), null, null);
  }

  public String getProviderId()
  {
    return m_szProviderId;
  }

  public String getClipId()
  {
    return m_szClipId;
  }

  public String getPortletInstanceName()
  {
    return m_szInstance;
  }

  public String getPortalUserId()
  {
    return m_szUserId;
  }

  public String toString()
  {
    return m_szProviderId + "/" + m_szClipId + "/" + m_szInstance + "/" + m_szUserId;
  }
}
