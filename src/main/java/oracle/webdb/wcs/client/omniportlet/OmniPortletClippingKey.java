package oracle.webdb.wcs.client.omniportlet;

import oracle.portal.wcs.ClippingKey;
import oracle.portal.wcs.DefaultClippingKey;

/**
 * The clipping key that an OmniPortlet sends, with whether the portlet already has its clip.
 * Everything else is that of the key given.
 */
public class OmniPortletClippingKey extends DefaultClippingKey
{
  private boolean m_bClipExists;

  public OmniPortletClippingKey(ClippingKey key, boolean bClipExists)
  {
    super(key.getProviderId(), key.getClipId(), key.getPortletInstanceName(),
          key.getPortalUserId());
    m_bClipExists = bClipExists;
  }

  public boolean isClipExists()
  {
    return m_bClipExists;
  }
}
