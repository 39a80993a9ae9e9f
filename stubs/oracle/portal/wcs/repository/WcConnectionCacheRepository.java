// Stand-in for the host framework's WcConnectionCacheRepository: the database repository. No
// database can be reached here: it keeps its data in memory, for the life of the process.
package oracle.portal.wcs.repository;

public class WcConnectionCacheRepository extends WcRepository
{
  public WcConnectionCacheRepository(WcDataSource wcd)
  {
    super(wcd);
  }
}
