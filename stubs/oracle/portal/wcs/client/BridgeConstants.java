// Stand-in for the host framework's BridgeConstants: the constants of the portal bridge; the
// project uses none of them.
package oracle.portal.wcs.client;

public interface BridgeConstants
{
}
