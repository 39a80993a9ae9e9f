package oracle.webdb.wcs.engine;

import oracle.portal.wcs.WcException;
import oracle.portal.wcs.engine.WcEngine;
import oracle.portal.wcs.request.RequestContext;
import oracle.webdb.wcs.handler.UrlServicesMigrationHandlerFactory;

/**
 * The engine of the migrator's offline render: every token of the request context's input page
 * goes to the handler that UrlServicesMigrationHandlerFactory chooses for the migration mode.
 */
public class UrlServicesMigrationEngine
    extends WcEngine
    implements UrlServicesMigrationRenderConstants
{
  private static UrlServicesMigrationEngine ms_self = new UrlServicesMigrationEngine();

  public static UrlServicesMigrationEngine getInstance()
  {
    return ms_self;
  }

  protected UrlServicesMigrationEngine()
  {
  }

  public void render(RequestContext reqCtx) throws WcException
  {
    render(reqCtx, UrlServicesMigrationHandlerFactory.getInstance(),
           RENDER_MODE_URLSVC_MIGRATION);
  }
}
