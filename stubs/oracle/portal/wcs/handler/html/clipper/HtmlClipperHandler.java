// Stand-in for the host framework's HtmlClipperHandler: keeps the stack of open elements of the
// page in the request context ("REQUEST_TOKEN_STACK"), with the element that the last start or
// empty tag pushed ("REQUEST_TOKEN_STACK_LASTPUSH").
package oracle.portal.wcs.handler.html.clipper;

import oracle.portal.wcs.WcException;
import oracle.portal.wcs.handler.ActionHandler;
import oracle.portal.wcs.handler.html.HtmlTokenHandlerMap;
import oracle.portal.wcs.request.RequestContext;
import oracle.portal.wcs.util.parser.Token;
import oracle.portal.wcs.util.parser.html.HtmlToken;
import oracle.portal.wcs.util.parser.html.StackToken;
import oracle.portal.wcs.util.parser.html.TokenStack;

public class HtmlClipperHandler implements ActionHandler
{
  private static final String CONTAINER_TAGS =
    ",table,tbody,thead,tr,td,th,div,span,p,ul,ol,li,dl,form,center,blockquote,pre,";

  public Token handleToken(Token token, RequestContext reqCtx) throws WcException
  {
    HtmlToken htk = (HtmlToken) token;
    TokenStack stack = (TokenStack) reqCtx.getAttribute("REQUEST_TOKEN_STACK");
    if (stack == null)
    {
      stack = new TokenStack();
      reqCtx.setAttribute("REQUEST_TOKEN_STACK", stack);
    }
    if (htk.getType() == 1 || htk.getType() == 4)
    {
      StackToken stk = stack.pushTag(htk.getTag());
      // an empty element is closed at once
      if (htk.getType() == 4)
        stack.pop();
      reqCtx.setAttribute("REQUEST_TOKEN_STACK_LASTPUSH", stk);
    }
    else if (htk.getType() == 2)
      stack.popTag(htk.getTag());
    return htk;
  }

  /**
   * True for the tags of elements that hold other content, the ones a clipping can be.
   */
  public boolean isCandidate(String szTag)
  {
    return CONTAINER_TAGS.indexOf("," + szTag + ",") >= 0;
  }

  public HtmlTokenHandlerMap getHtmlTokenHandlerMap()
  {
    return null;
  }
}
