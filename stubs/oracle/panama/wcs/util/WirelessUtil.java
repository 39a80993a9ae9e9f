// Stand-in for the host framework's WirelessUtil: names session attributes after clipping keys.
package oracle.panama.wcs.util;

import oracle.portal.wcs.ClippingKey;

public class WirelessUtil
{
  public static String createSessionKey(ClippingKey key, String szPrefix)
  {
    return szPrefix + key;
  }
}
