package oracle.webdb.wcs.request;

/**
 * Request constants of the URL services migration; its request attributes are named where they
 * are used, so it holds none.
 */
public interface UrlServicesMigrationRequestConstants
{
}
