// Stand-in for the host framework's HttpServletRequestUtil: reads a clipping key from a request
// and builds the web app's base URL.
package oracle.portal.wcs.util;

import javax.servlet.http.HttpServletRequest;

import oracle.portal.wcs.ClippingKey;
import oracle.portal.wcs.DefaultClippingKey;

public class HttpServletRequestUtil
{
  /**
   * The request parameters of a clipping key: provider id, portlet instance and portal user.
   */
  public static final String[] KEY_PARAMS =
    { "_orawcs_providerId", "_orawcs_portletInstance", "_orawcs_userId" };

  public static ClippingKey createClippingKey(HttpServletRequest req)
  {
    return new DefaultClippingKey(req.getParameter(KEY_PARAMS[0]), null,
      req.getParameter(KEY_PARAMS[1]), req.getParameter(KEY_PARAMS[2]));
  }

  /**
   * The URL of the web app's root, ending with "/".
   */
  public static String getContextBaseUrl(HttpServletRequest req)
  {
    return req.getScheme() + "://" + req.getServerName() + ":" + req.getServerPort()
      + req.getContextPath() + "/";
  }
}
