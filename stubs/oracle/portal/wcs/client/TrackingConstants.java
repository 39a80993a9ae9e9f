// Stand-in for the host framework's TrackingConstants: the constants of the edit pages' request
// tracking; the project uses none of them.
package oracle.portal.wcs.client;

public interface TrackingConstants
{
}
