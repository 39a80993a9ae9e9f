// Stand-in for the host framework's WcRepositoryUtils: builds the database settings from the
// application context.
package oracle.portal.wcs.repository;

import oracle.portal.wcs.common.ApplicationContext;

public class WcRepositoryUtils
{
  private static final String[] DB_SETTINGS = { "wcr.db.url", "wcr.db.username",
    "wcr.db.password", "wcr.db.use.aso", "wcr.db.use.raa" };

  /**
   * The wcr.db.* settings that are set; null without a wcr.db.url.
   */
  public static WcDataSourceInfo getDataSourceInfo()
  {
    ApplicationContext appCtx = ApplicationContext.getInstance();
    if (appCtx.getProperty(DB_SETTINGS[0]) == null)
      return null;
    WcDataSourceInfo wci = new WcDataSourceInfo();
    for (int i = 0; i < DB_SETTINGS.length; i++)
      if (appCtx.getProperty(DB_SETTINGS[i]) != null)
        wci.setProperty(DB_SETTINGS[i], appCtx.getProperty(DB_SETTINGS[i]));
    return wci;
  }
}
