// Stand-in for the host framework's WcMDSDataSourceImpl: the data source of the MDS repository,
// the mds-config.xml that the application context's wc.repository.mds.config.location names; a
// relative location is taken from wc.repository.mds.relative.resolver.path, when that is set.
package oracle.portal.wcs.repository.mds;

import java.io.File;

import oracle.portal.wcs.common.ApplicationContext;
import oracle.portal.wcs.repository.WcDataSource;
import oracle.portal.wcs.repository.WcDataSourceInfo;

public class WcMDSDataSourceImpl implements WcDataSource
{
  private WcDataSourceInfo m_wci;
  private File m_fConfig;

  public WcMDSDataSourceImpl(WcDataSourceInfo wci)
  {
    m_wci = wci;
    ApplicationContext appCtx = ApplicationContext.getInstance();
    String szLocation = appCtx.getProperty("wc.repository.mds.config.location");
    m_fConfig = new File(szLocation == null ? "mds-config.xml" : szLocation);
    String szResolver = appCtx.getProperty("wc.repository.mds.relative.resolver.path");
    if (!m_fConfig.isAbsolute() && szResolver != null)
      m_fConfig = new File(szResolver, m_fConfig.getPath());
  }

  public WcDataSourceInfo getDataSourceInfo()
  {
    return m_wci;
  }

  public File getConfigFile()
  {
    return m_fConfig;
  }
}
