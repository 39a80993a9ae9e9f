// Stand-in for the host framework's WcEngine: holds the clipping repository and renders a page:
// it fetches the request context's input page, takes the handler that the factory chooses for
// it and feeds it each token of the page, then a last one of type -1.
package oracle.portal.wcs.engine;

import java.util.Enumeration;

import oracle.portal.wcs.WcException;
import oracle.portal.wcs.handler.ActionHandler;
import oracle.portal.wcs.handler.HandlerFactory;
import oracle.portal.wcs.repository.WcRepository;
import oracle.portal.wcs.repository.mds.WcMDSDataSourceImpl;
import oracle.portal.wcs.repository.mds.WcMDSRepository;
import oracle.portal.wcs.request.RequestContext;
import oracle.portal.wcs.transport.InputContext;
import oracle.portal.wcs.util.parser.Token;
import oracle.portal.wcs.util.parser.html.HtmlToken;

public class WcEngine
{
  private static WcRepository ms_wcr;

  public static synchronized void setRepository(WcRepository wcr)
  {
    ms_wcr = wcr;
  }

  /**
   * Until one is set, the repository is the MDS one of the application context's
   * wc.repository.mds.config.location.
   */
  public static synchronized WcRepository getRepository()
  {
    if (ms_wcr == null)
      ms_wcr = new WcMDSRepository(new WcMDSDataSourceImpl(null));
    return ms_wcr;
  }

  protected void render(RequestContext reqCtx, HandlerFactory factory, int iRenderMode)
    throws WcException
  {
    InputContext inCtx = reqCtx.getInputContext();
    String szPage = inCtx.getContent();
    ActionHandler handler = factory.getActionHandler(inCtx, iRenderMode);
    Enumeration eTokens = HtmlToken.tokenize(szPage).elements();
    while (eTokens.hasMoreElements())
      handleToken(handler, (Token) eTokens.nextElement(), reqCtx);
    handleToken(handler, new HtmlToken(-1, "", null), reqCtx);
  }

  /**
   * Hands the token to the handler and writes what it returns to the output context.
   */
  protected void handleToken(ActionHandler handler, Token token, RequestContext reqCtx)
    throws WcException
  {
    reqCtx.getOutputContext().write(handler.handleToken(token, reqCtx).toString());
  }
}
