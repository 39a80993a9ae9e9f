package oracle.webdb.wcs.handler;

import oracle.portal.wcs.WcException;
import oracle.portal.wcs.handler.ActionHandler;
import oracle.portal.wcs.handler.HandlerFactory;
import oracle.portal.wcs.transport.InputContext;
import oracle.portal.wcs.util.ContentTypeUtil;
import oracle.webdb.wcs.engine.UrlServicesMigrationRenderConstants;
import oracle.webdb.wcs.handler.migration.UrlServicesMigrationHandler;

/**
 * A HandlerFactory subclass that hands out the URL services migration handler.
 */
public class UrlServicesMigrationHandlerFactory
    extends HandlerFactory
    implements UrlServicesMigrationRenderConstants
{
  //////////////////////////////////////////////////////////////////////////////
  // Private and protected fields


  /**
   * The one and only instance of this class.
   */
  private static UrlServicesMigrationHandlerFactory ms_self;
  /**
   * Created eagerly when the class loads, so getInstance never returns null and needs no locking.
   */
  static
  {
    ms_self = new UrlServicesMigrationHandlerFactory();
  }


  //////////////////////////////////////////////////////////////////////
  // Public methods


  /**
   * Returns the singleton instance of the factory.
   *
   * @return The singleton instance of this class.
   */
  public static HandlerFactory getInstance()
  {
    return ms_self;
  }

  /**
   * Returns the ActionHandler subclass to use for processing the events
   * for the given type of content and request.
   * @param inCtx     The InputContext that is requesting the ActionHandler.
   * @param iRenderMode  The rendering mode bits.
   * @return The ActionHandler subclass.
   * @throws WcException  No handler is available for the content type.
   */
  public ActionHandler getActionHandler(InputContext inCtx, int iRenderMode)
    throws WcException
  {
    // Handlers known to the base factory take precedence; the migration handler is only a
    // fallback.
    ActionHandler handler = super.getActionHandler(inCtx, iRenderMode);
    if (handler == null)
    {
      // Any other content type, or a render mode without that bit, leaves handler null and ends in
      // the exception below.
      switch(ContentTypeUtil.contentTypeToInt(inCtx.getContentType()))
      {
        case 2:
          if ((iRenderMode & RENDER_MODE_URLSVC_MIGRATION) > 0)
          {
            handler = UrlServicesMigrationHandler.getInstance();
          }

          break;
      }

      if (handler == null)
      {
        String szType = inCtx.getContentType();
        // The exception carries the content type that had no handler.
        throw new WcException("WCS-503", szType);
      }
    }

    return handler;
  }


  //////////////////////////////////////////////////////////////////////
  // Protected and private methods


  /**
   * Constructor.
   *
   * Not public - this is a singleton class!
   */
  protected UrlServicesMigrationHandlerFactory()
  {
    super();
  }
}
