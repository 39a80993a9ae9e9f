// Stand-in for the host framework's RequestConstants: the request constants of the engine; the
// project uses none of them.
package oracle.portal.wcs.request;

public interface RequestConstants
{
}
