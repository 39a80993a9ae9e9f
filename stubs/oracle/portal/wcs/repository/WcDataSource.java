// Stand-in for the host framework's WcDataSource: where a repository keeps its data.
package oracle.portal.wcs.repository;

public interface WcDataSource
{
  WcDataSourceInfo getDataSourceInfo();
}
