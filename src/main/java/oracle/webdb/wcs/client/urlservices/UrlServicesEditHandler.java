/*
 * Handles portlet edit requests by delegating to the PortletEditHandler base and adjusting a few
 * of its hooks. One shared instance, built when the class loads, is returned to every caller. The
 * request context is built from the clip id of the portlet definition. OK and Cancel end with a
 * redirect to the request URL, while Apply falls through so the view is rendered again. Session
 * storage is disabled, and the creator check passes for every user.
 */
package oracle.webdb.wcs.client.urlservices;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.portal.provider.v2.PortletDefinition;
import oracle.portal.provider.v2.ProviderException;
import oracle.portal.provider.v2.ProviderInstance;
import oracle.portal.provider.v2.ProviderLoader;
import oracle.portal.wcs.WcException;
import oracle.portal.wcs.client.TrackingConstants;
import oracle.portal.wcs.client.WcProviderRequestContext;
import oracle.portal.wcs.repository.ClippingDef;
import oracle.portal.wcs.request.RequestContext;
import oracle.portal.wcs.util.log.Logger;
import oracle.webclipping.server.RequestHandler;
import oracle.webclipping.server.handler.PortletEditHandler;
import oracle.webdb.wcs.provider.WcUrlSvcPortletDefinition;
import oracle.webdb.wcs.request.WcDefinitionRequestContext;

/**
 * Portlet edit request handler for Web Clipping providers.
 * This acts as a central part of request processing. Configuration settings
 * will be presented and saved through this handler too.
 * <p>Portlet Edit Requests:
  *<ul>
 *  <li>Creating a Web Clipping</li>
  *  <li>Editing a Web Clipping</li>
  *  <li>Previewing a Web Clipping</li>
  *</ul>
 */
public class UrlServicesEditHandler extends PortletEditHandler
                        implements TrackingConstants {

        /**
         * Singleton, assigned once in the static block below and never replaced.
         */
        private static RequestHandler ms_self;
        
        static {
                ms_self = new UrlServicesEditHandler();
        }

        
        /**
         * Private so that getInstance is the only way to reach a handler.
         */
        private UrlServicesEditHandler() {
        }

        
        
        public static RequestHandler getInstance() {
                return ms_self;
        }
        
        
        
        /**
         * Lets the base class process the request first, then publishes whether a pending clipping
         * definition exists.
         */
        public boolean handleRequest(HttpServletRequest req,HttpServletResponse resp) 
                throws ServletException,IOException,WcException {
                Logger.instance.log("USEH: Entered handleRequest");
                super.handleRequest(req,resp);
                // Reads the context from a request attribute, so it must already have been stored
                // there, presumably by the base handler or earlier processing; if it is absent, rc
                // is null and the next line throws.
                WcProviderRequestContext rc = (WcProviderRequestContext) req.getAttribute("REQ_ATTR_REQUEST_CONTEXT");
                //---load attributes
                ClippingDef cdef = rc.getClippingDef();
                // True only when a definition was found and it reports itself pending; a null
                // definition yields false.
                req.setAttribute("REQ_ATTR_CLIPDEF_FOUND_PENDING",new Boolean(cdef != null && cdef.isPending()));
                // Always returns false, whatever the base handler returned.
                return false;
        }
        
        
        /**
         * Looks up the provider loader and portlet id from request attributes and asks the
         * provider instance for the matching definition.
         */
        protected PortletDefinition getPortletDefinition(HttpServletRequest req) throws ProviderException {
           ProviderLoader loader = (ProviderLoader) req.getAttribute("oracle.portal.provider.v2.ProviderLoader");
           ProviderInstance instance = loader.getProviderInstance("-1",true);
           String ptltId = (String)req.getAttribute("_portlet_id");

           // The id attribute must be a decimal long string; a missing or non-numeric value makes
           // parseLong throw NumberFormatException, which is not a ProviderException.
           long portletId = Long.parseLong(ptltId); 
           return instance.getPortletDefinition(portletId,null,false); 
        }
         
         
        /**
         * Builds a definition request context keyed by the portlet definition's clip id.
         */
        public RequestContext createRequestContext(
			HttpServletRequest req
		) {
				PortletDefinition pd = null;
				//---create a definition request context
				try {
                                        pd = getPortletDefinition(req);
                                }
				catch( ProviderException e ) {
                                        // On a lookup failure, falls back to a freshly constructed
                                        // definition, so the clip id comes from that default
                                        // object.
                                        pd = new WcUrlSvcPortletDefinition();
				}
				// The looked-up definition must be a WcUrlSvcPortletDefinition, or this cast
				// throws ClassCastException.
				WcUrlSvcPortletDefinition wcpd = (WcUrlSvcPortletDefinition)pd;
				String szClipId = wcpd.getClipId();
				return new WcDefinitionRequestContext(req,szClipId);
		}

        protected void handleCancel(HttpServletRequest req,HttpServletResponse resp) throws IOException {
        	super.handleCancel(req,resp);
        	// Runs after the base cancel handling, so any redirect comes last.
        	sendRedirectWithOK(req,resp);
        }

        
        protected boolean handleOkOrApply(boolean bClipModified,RequestContext rc,HttpServletRequest req,HttpServletResponse resp) throws IOException {
           // The base class always receives false as the modified flag, whatever bClipModified the
           // caller passed.
           boolean bDone = super.handleOkOrApply(false,rc,req,resp);
        	
           sendRedirectWithOK(req,resp);
           
           return bDone;
        }

        
        
        //---skip rendering the view when the action is OK
        protected boolean skipViewWithOkOrApply(HttpServletRequest req) {
		// Exact, case-sensitive match: "OK" skips the view, while "ok", "Apply" or a missing
		// parameter do not.
		return "OK".equals(req.getParameter("JPDK_ACTION"));
	}

        
	private void sendRedirectWithOK(HttpServletRequest req,HttpServletResponse resp) throws IOException {
                // OK and Cancel redirect; Apply falls through and the view is rendered again.
                if (!"Apply".equals(req.getParameter("JPDK_ACTION"))) {
    	                // getRequestURL omits the query string, so the redirect drops any request
    	                // parameters. A missing JPDK_ACTION also takes this branch.
    	                String backUrlLink = req.getRequestURL().toString();
                        Logger.instance.log("Redirecting to " + backUrlLink);
        		resp.sendRedirect(backUrlLink);
        	}
        }
        
        
        
        //---no session save here, use general save interfaces
        protected Object loadFromSession(RequestContext rc,String szKey) {
                // Every session lookup misses, so callers always see no saved value.
                return null;
        }
        protected void saveToSession(RequestContext rc,String szKey,Object oValue) {
        }

	protected void addHiddenParams(RequestContext rc,Vector v) {
		super.addHiddenParams(rc,v);
                // Appends a fixed user id value after the base hidden parameters.
                addHiddenParam(v, "_orawcs_userId", "-");
	}
        
        /**
         * Accepts any user as the creator of any clipping definition, so the base class ownership
         * check never rejects.
         */
        protected boolean isCreatedBy(String szUserId,ClippingDef cdef) {
                return true;
        }

}
