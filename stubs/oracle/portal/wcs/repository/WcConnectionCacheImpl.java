// Stand-in for the host framework's WcConnectionCacheImpl: the connection cache of a database
// repository. No database can be reached here: it holds the settings it was given.
package oracle.portal.wcs.repository;

public class WcConnectionCacheImpl implements WcDataSource
{
  private WcDataSourceInfo m_wci;

  public WcConnectionCacheImpl(WcDataSourceInfo wci)
  {
    m_wci = wci;
  }

  public WcDataSourceInfo getDataSourceInfo()
  {
    return m_wci;
  }
}
