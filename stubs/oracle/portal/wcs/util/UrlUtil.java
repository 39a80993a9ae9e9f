// Stand-in for the host framework's UrlUtil: appends a query parameter to a URL.
package oracle.portal.wcs.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtil
{
  /**
   * Appends name=value as it is; a null value is appended as an empty one.
   */
  public static String appendParam(String szUrl, String szName, String szValue)
  {
    String szSep = szUrl.endsWith("?") ? "" : szUrl.indexOf('?') < 0 ? "?" : "&";
    return szUrl + szSep + szName + "="
      + (szValue == null ? "" : szValue);
  }

  public static String appendParam(String szUrl, String szName, String szValue,
                                   String szEncoding)
  {
    try
    {
      return appendParam(szUrl, szName,
        szValue == null ? null : URLEncoder.encode(szValue, szEncoding));
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalArgumentException(szEncoding);
    }
  }
}
