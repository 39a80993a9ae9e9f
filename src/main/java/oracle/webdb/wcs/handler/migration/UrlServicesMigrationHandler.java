/*
 * Finds the element path that encloses the content between a header text and a footer text in one
 * request's parsed HTML, and saves that path and its signature in the request context. Each
 * handleToken call sees one token after the parent handler has processed it. Between calls this
 * class keeps its state in request attributes: the render state, the stack tokens current when the
 * header and footer matched, and a stack of candidate elements. On the token of type -1 the
 * candidates are filtered and the shallowest match wins.
 */
package oracle.webdb.wcs.handler.migration;

import java.util.Stack;

import oracle.portal.wcs.WcException;
import oracle.portal.wcs.engine.RenderConstants;
import oracle.portal.wcs.handler.ActionHandler;
import oracle.portal.wcs.handler.html.HtmlTokenHandlerMap;
import oracle.portal.wcs.handler.html.clipper.HtmlClipperHandler;
import oracle.portal.wcs.request.RequestContext;
import oracle.portal.wcs.util.log.Logger;
import oracle.portal.wcs.util.parser.Token;
import oracle.portal.wcs.util.parser.html.HtmlToken;
import oracle.portal.wcs.util.parser.html.StackToken;
import oracle.portal.wcs.util.parser.html.TokenStack;
import oracle.webdb.wcs.request.UrlServicesMigrationRequestConstants;

/**
 * A clipper handler that locates the clip path lying between a header
 * and a footer marker text and stores it in the request context.
 */
public class UrlServicesMigrationHandler
      extends HtmlClipperHandler
      implements UrlServicesMigrationRequestConstants, RenderConstants
{


    /**
     * The one and only instance of this class.
     */
    private static UrlServicesMigrationHandler ms_self = new UrlServicesMigrationHandler();


    /**
     * @return The singleton instance of this class.
     */
    public static ActionHandler getInstance() {
        return ms_self;
    }



    /**
     * Raised when an acceptable HTML-like token (i.e. XML element or comment)
     * is found.
     * @param token An HTML-like token (i.e. XML element or comment).
     * @param reqCtx The RequestContext that is requesting the handler.
     * @return The resulting Token.
     * @throws WcException A general, unknown error has occurred.
     */
    public Token handleToken(Token token, RequestContext reqCtx)
            throws WcException {

        // The parent handler runs first, and its result must be an HtmlToken; that same token is
        // returned at the end.
        HtmlToken htk = (HtmlToken) super.handleToken(token, reqCtx);
        // Both trim strings must already be set in the request, since they are lowercased below
        // without a null check.
        String szHeaderTrim = (String) reqCtx.getAttribute("URL_SVC_REQUEST_HEADER_TRIM");
        String szFooterTrim = (String) reqCtx.getAttribute("URL_SVC_REQUEST_FOOTER_TRIM");
        StackToken stk = null;
        TokenStack stack = (TokenStack) reqCtx.getAttribute("REQUEST_TOKEN_STACK");
        Stack stCandidates = (Stack) reqCtx.getAttribute("URL_SVC_REQUEST_CANDIDATE_STACK");

        // This stack is created on the first token and stored back, so candidates from every token
        // of the request collect in one stack.
        if (stCandidates == null)
        {
            stCandidates = new Stack();
            reqCtx.setAttribute("URL_SVC_REQUEST_CANDIDATE_STACK", stCandidates);
        }

    
        // This value is read once per call and is not refreshed after the checks below change the
        // attribute, so one token advances the state by at most one step. A token holding both
        // texts counts only as the header, and it is not pushed as a candidate.
        Integer IRenderState = (Integer) reqCtx.getAttribute("REQUEST_INSIDE_CLIP");

        if(IRenderState == null)
        {
            IRenderState = RENDER_BEFORE_CLIP;
            reqCtx.setAttribute("REQUEST_INSIDE_CLIP", IRenderState);
        }

        // The match is a case-insensitive substring search over the token's whole text. Only the
        // first match counts, and the top of the token stack at that moment marks the header's
        // position.
        if ( ((htk.toString().toLowerCase().indexOf(szHeaderTrim.toLowerCase()) != -1)) &&
             (IRenderState == RENDER_BEFORE_CLIP) )
        {
            reqCtx.setAttribute("REQUEST_INSIDE_CLIP", RENDER_INSIDE_CLIP);
            Logger.instance.log("Found header:" + htk.toString());
            reqCtx.setAttribute("URL_SVC_REQUEST_HEADER_STK", stack.peek());
        }

        // The footer counts only once the header was found on an earlier token.
        if ( ((htk.toString().toLowerCase().indexOf(szFooterTrim.toLowerCase()) != -1)) &&
             (IRenderState == RENDER_INSIDE_CLIP))
        {
            reqCtx.setAttribute("REQUEST_INSIDE_CLIP", RENDER_AFTER_CLIP);
            Logger.instance.log("Found footer:" + htk.toString());
            reqCtx.setAttribute("URL_SVC_REQUEST_FOOTER_STK", stack.peek());
        }

        switch (htk.getType()) {
            // final token: resolve the clip path from the collected candidates
            case -1:
                StackToken stkHeader = (StackToken) reqCtx.getAttribute("URL_SVC_REQUEST_HEADER_STK");
                StackToken stkFooter = (StackToken) reqCtx.getAttribute("URL_SVC_REQUEST_FOOTER_STK");

                // Without both markers the clip path falls back to "/" and the candidates are not
                // examined.
                if(stkHeader == null || stkFooter == null)
                {
                     reqCtx.setAttribute("REQUEST_CLIP_PATH", "/");
                     break;
                }

                
                Logger.instance.log("stkHeader " + stkHeader);
                Logger.instance.log("stkHeader.getPath " + stkHeader.getPath());
                Logger.instance.log("stkFooter " + stkFooter);
                Logger.instance.log("stkFooter.getPath " + stkFooter.getPath());
                // The shorter path becomes the prefix that candidates must lie under, and on equal
                // lengths the footer's path is used. Example: header "/1/2/3" and footer "/1/2"
                // give "/1/2".
                String szPath = stkHeader.getPath().length() < stkFooter.getPath().length() ?
                        stkHeader.getPath() : stkFooter.getPath();
                Logger.instance.log("szPath: " + szPath);
                // Candidates pop in reverse push order. One under the prefix replaces the stored
                // path only if no path is stored yet or the new path is strictly shorter. Example:
                // for prefix "/1/2", pushing "/1/2/4/1" then "/1/2/4" leaves "/1/2/4".
                while(!stCandidates.empty())
                {
                    StackToken tmp = (StackToken) stCandidates.pop();
                    Logger.instance.log("Candidate Path: " +
                            tmp.getPath());

                    String szCandPath=(String)reqCtx.getAttribute("REQUEST_CLIP_PATH");

                    String szTmpPath = tmp.getPath();
                    // Under the prefix means the path itself or one below it: "/1/2/10" is not
                    // under "/1/2/1".
                    if(szTmpPath.equals(szPath) ||
                            szTmpPath.startsWith(szPath.endsWith("/") ? szPath : szPath + "/"))
                    {
                        if((szCandPath != null && szCandPath.length() > szTmpPath.length()) ||
                                szCandPath == null)
                        {
                            reqCtx.setAttribute("REQUEST_CLIP_PATH",
                                    tmp.getPath());
                            reqCtx.setAttribute("REQUEST_CLIP_SIGNATURE",
                                    tmp.getSignature());

                            Logger.instance.log("Found! " +
                                    tmp.getPath());

                            Logger.instance.log("Sig! " +
                                    tmp.getSignature());
                        }
                    }



                }
                break;

            case 1:
            case 4:
                // The stack token most recently pushed by the parent handler is marked and kept
                // only if its tag passes isCandidate while the state read at the start of this
                // call is inside the clip.
                stk = (StackToken)reqCtx.getAttribute("REQUEST_TOKEN_STACK_LASTPUSH");
                if(isCandidate(htk.getTag()))
                {
                    if(IRenderState == RENDER_INSIDE_CLIP)
                    {
                      stack.setMark(2);
                      stCandidates.push(stk);
                    }
                }

                break;
        }
        return htk;
    }

    /**
     * @return Always null; this handler uses no token handler map.
     */
    public HtmlTokenHandlerMap getHtmlTokenHandlerMap() {

        return null;
    }

}
