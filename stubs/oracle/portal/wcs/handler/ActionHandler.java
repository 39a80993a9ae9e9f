// Stand-in for the host framework's ActionHandler: handles each token of a page being rendered.
package oracle.portal.wcs.handler;

import oracle.portal.wcs.WcException;
import oracle.portal.wcs.request.RequestContext;
import oracle.portal.wcs.util.parser.Token;

public interface ActionHandler
{
  Token handleToken(Token token, RequestContext reqCtx) throws WcException;
}
