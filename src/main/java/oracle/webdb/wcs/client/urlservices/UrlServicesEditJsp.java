package oracle.webdb.wcs.client.urlservices;

import javax.servlet.http.HttpServletRequest;

import oracle.panama.wcs.client.WirelessEditJsp;
import oracle.portal.wcs.client.TrackingConstants;
import oracle.portal.wcs.client.WcProviderRequestContext;
import oracle.portal.wcs.provider.WcPortletDefinition;
import oracle.portal.wcs.util.HttpServletRequestUtil;

/**
 * Edit page for Web Clipping providers.
 * <p>
 *  This generates edit page layout for the following requests:
 *  <ul>
  *      <li>Edit Page, including submit and cancel buttons</li>
  *  </ul>
 * The real logic of what shows up in the page is part of the
 * PortletDefinition. This just contains the basic structure of
 * the page.
 */
public class UrlServicesEditJsp extends WirelessEditJsp implements TrackingConstants {
    
        private WcPortletDefinition m_pd;
        
        
        
        /**
         * The definition is fixed when the page is constructed.
         */
        public UrlServicesEditJsp(WcPortletDefinition pd) {
                m_pd = pd;
        }
        
        
        
        protected WcPortletDefinition getWcPortletDef(WcProviderRequestContext rc) {
                // The request context is ignored, so every request gets the definition supplied to
                // the constructor.
                return m_pd;
        }
        


	protected boolean isAttributeSupported(String szAttributeName) {
		// Render type and expiration are accepted on top of whatever the superclass supports.
		return super.isAttributeSupported(szAttributeName) 
			|| "_orawcs_clipRenderType".equals(szAttributeName)
			|| "_orawcs_clipExpiration".equals(szAttributeName);
	}
	
	
        
        public String javascriptLink(HttpServletRequest request) {
        	// The file name is appended without a separator, so the base URL has to end with one.
        	return HttpServletRequestUtil.getContextBaseUrl(request) + "editPage.js";
        }
}
