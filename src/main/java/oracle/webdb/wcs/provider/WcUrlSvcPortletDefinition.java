/*
 * Portlet definition that holds a clip id and substitutes it into the clipping keys it translates.
 */
package oracle.webdb.wcs.provider;

import java.io.Serializable;

import oracle.portal.provider.v2.PortletException;
import oracle.portal.wcs.ClippingKey;
import oracle.portal.wcs.DefaultClippingKey;
import oracle.portal.wcs.provider.WcPortletDefinition;
import oracle.portal.wcs.util.log.Logger;

/**
 * The portlet definition object. 
 *
 */
public class WcUrlSvcPortletDefinition extends WcPortletDefinition implements Serializable {
  /**
   * This stays null until setClipId is called, and translateClippingKey copies whatever value it
   * holds.
   */
  private String m_szClipId = null; 
  
  public void setClipId(String szId) throws PortletException { 
    m_szClipId = szId; 
    Logger.instance.log("WcUrlPortletDefinition.setClipId = " + szId); 
  } 
  
  public String getClipId() { 
    return m_szClipId; 
  }
  
  public ClippingKey translateClippingKey(ClippingKey ck) {
    Logger.instance.log("translateClippingKey from " + ck);   
    // A new key is built and the argument is left unchanged. The provider id, portlet instance
    // name and portal user id are copied, and only the clip id is replaced.
    ck = new DefaultClippingKey(
	    		ck.getProviderId(),
				m_szClipId,
				ck.getPortletInstanceName(),
				ck.getPortalUserId());
    Logger.instance.log("translateClippingKey to " + ck);     				
    return ck; 
  }
  
}
