// Stand-in for the host framework's HandlerFactory: chooses the handler of a page by its content
// type and the render mode. The one handler it knows is the clipper, for HTML rendered in the
// show mode; for anything else it has none.
package oracle.portal.wcs.handler;

import oracle.portal.wcs.WcException;
import oracle.portal.wcs.engine.RenderConstants;
import oracle.portal.wcs.handler.html.clipper.HtmlClipperHandler;
import oracle.portal.wcs.transport.InputContext;
import oracle.portal.wcs.util.ContentTypeUtil;

public class HandlerFactory implements RenderConstants
{
  private static HandlerFactory ms_self = new HandlerFactory();

  public static HandlerFactory getInstance()
  {
    return ms_self;
  }

  protected HandlerFactory()
  {
  }

  public ActionHandler getActionHandler(InputContext inCtx, int iRenderMode)
    throws WcException
  {
    if ((iRenderMode & RENDER_MODE_SHOW) != 0
        && ContentTypeUtil.contentTypeToInt(inCtx.getContentType()) == 2)
      return new HtmlClipperHandler();
    return null;
  }
}
