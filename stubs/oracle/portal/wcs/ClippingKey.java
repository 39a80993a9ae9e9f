// Stand-in for the host framework's ClippingKey: names a clipping by provider, clip id,
// portlet instance and portal user.
package oracle.portal.wcs;

public interface ClippingKey
{
  String getProviderId();

  String getClipId();

  String getPortletInstanceName();

  String getPortalUserId();
}
