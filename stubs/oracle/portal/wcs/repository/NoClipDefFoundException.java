// Stand-in for the host framework's NoClipDefFoundException: no clipping for a key.
package oracle.portal.wcs.repository;

import oracle.portal.wcs.ClippingKey;
import oracle.portal.wcs.WcException;

public class NoClipDefFoundException extends WcException
{
  public NoClipDefFoundException(ClippingKey key)
  {
    super("No clipping", String.valueOf(key));
  }
}
