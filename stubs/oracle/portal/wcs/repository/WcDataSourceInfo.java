// Stand-in for the host framework's WcDataSourceInfo: the settings of a repository's database,
// under the wcr.db.* names of the application context.
package oracle.portal.wcs.repository;

import java.util.Properties;

public class WcDataSourceInfo extends Properties
{
}
