package oracle.webdb.wcs.client.urlservices;

import oracle.portal.wcs.request.RequestContext;

/**
 * The request context of the migrator's offline render of a portlet's page: it carries the
 * page, the trim markers and what the migration handler finds, with no HTTP request behind it.
 */
public class UrlServicesMigrationRequestContext extends RequestContext
{
}
