package oracle.webdb.wcs.engine;

/**
 * Render constants of the URL services migration.
 */
public interface UrlServicesMigrationRenderConstants
{
  /**
   * The render mode bit that selects the migration handler.
   */
  int RENDER_MODE_URLSVC_MIGRATION = 0x100000;
}
