// Stand-in for the host framework's HtmlTokenHandlerMap: the handlers of single tags that an
// HTML handler may hand tokens to; none are used here.
package oracle.portal.wcs.handler.html;

public class HtmlTokenHandlerMap
{
}
