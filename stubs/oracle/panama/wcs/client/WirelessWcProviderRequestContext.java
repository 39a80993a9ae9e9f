// Stand-in for the host framework's WirelessWcProviderRequestContext: the request context of the
// studio's pages.
package oracle.panama.wcs.client;

import javax.servlet.http.HttpServletRequest;

import oracle.portal.wcs.client.WcProviderRequestContext;

public class WirelessWcProviderRequestContext extends WcProviderRequestContext
{
  protected WirelessWcProviderRequestContext()
  {
  }

  public WirelessWcProviderRequestContext(HttpServletRequest req)
  {
    super(req);
  }
}
