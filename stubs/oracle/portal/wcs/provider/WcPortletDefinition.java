// Stand-in for the host framework's WcPortletDefinition: the definition of a web clipping
// portlet, whose clipping is found under its own key.
package oracle.portal.wcs.provider;

import oracle.portal.provider.v2.PortletDefinition;
import oracle.portal.wcs.ClippingKey;

public class WcPortletDefinition extends PortletDefinition
{
  public ClippingKey translateClippingKey(ClippingKey ck)
  {
    return ck;
  }
}
