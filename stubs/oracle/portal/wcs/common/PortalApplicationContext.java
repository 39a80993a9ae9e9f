// Stand-in for the host framework's PortalApplicationContext: the application context of a
// portal deployment, which the migrator selects; it keeps its settings as its base does.
package oracle.portal.wcs.common;

public class PortalApplicationContext extends ApplicationContext
{
}
