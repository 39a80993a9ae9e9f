/*
 * A single shared edit-page handler processes studio actions on a clipping and sends the browser
 * back either to OmniPortlet or to the requesting page. handleEditAction loads the clipping
 * definition from the request context. On "ok" or "apply" it updates the definition and saves it
 * through saveClipping, which first inserts the portlet instance when the key reports no existing
 * clip. It returns a title/id pair. sendRedirect cleans the session, picks the back URL with
 * getRedirectUrl, strips old "_orawcs_" parameters and then appends either clipping properties or
 * the clipping key. handleRequest runs the inherited handling, forwards the portlet timeout
 * parameter as a request attribute, and rejects a clipping whose scraping definition has no
 * elements.
 */
package oracle.webdb.wcs.client.omniportlet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.panama.wcs.client.WirelessEditJsp;
import oracle.panama.wcs.client.WirelessWcProviderRequestContext;
import oracle.panama.wcs.engine.WirelessWcServerEngine;
import oracle.panama.wcs.util.WirelessUtil;
import oracle.portal.wcs.ClippingKey;
import oracle.portal.wcs.client.ClientMessagesUtil;
import oracle.portal.wcs.client.ProviderEditJsp;
import oracle.portal.wcs.client.WcProviderRequestContext;
import oracle.portal.wcs.engine.WcProviderEngine;
import oracle.portal.wcs.repository.ClippingDef;
import oracle.portal.wcs.repository.ScrapingDef;
import oracle.portal.wcs.repository.WcRepository;
import oracle.portal.wcs.repository.WcrUrlParameter;
import oracle.portal.wcs.util.UrlUtil;
import oracle.portal.wcs.util.log.Logger;

public class OmniPortletEditJsp extends WirelessEditJsp
{
  /**
   * Combined with the clipping key by WirelessUtil.createSessionKey to name the session attribute
   * holding the OmniPortlet page URL; OmniPortletRequestContext stores that attribute and
   * getRedirectUrl removes it.
   */
  public static final String OMNI_URL_PREFIX = "OMNI_URL_";
  
  /**
   * Start of the numbered parameter triples; the first customizable parameter yields
   * _orawcs_clipParam1_ParamName, _orawcs_clipParam1_DisplayName and
   * _orawcs_clipParam1_DefaultValue.
   */
  private static final String TRACKING_CUST_PARAM_PREFIX = "_orawcs_clipParam";
  
  private static final String PARAM_DEFAULT_VALUE = "_DefaultValue";
  private static final String PARAM_DISPLAY_NAME = "_DisplayName";
  private static final String PARAM_NAME = "_ParamName";
  
  /**
   * getInstance hands out this one object and the constructor is protected, so every request
   * shares it; the class keeps no per-request fields.
   */
  private static OmniPortletEditJsp ms_self = new OmniPortletEditJsp();
  
  public static WirelessEditJsp getInstance()
  {
    return ms_self;
  }
  
  protected OmniPortletEditJsp()
  {
  }
  
  protected WirelessWcProviderRequestContext createRequestContext(HttpServletRequest request)
  {
    return new OmniPortletRequestContext(request);
  }
  
  protected String getRelativeServerUrl()
  {
    return "/webData/omniPortlet/wcserver/jsp/show.jsp";
  }
  
  protected String getHelpTopic(ClippingDef cdef)
  {
    return (cdef==null) ? "pwebclipfind" : "pwebclipeditproperties";
  }  

  public void sendRedirect(WirelessWcProviderRequestContext rc,
                           HttpServletRequest request,
                           HttpServletResponse response,
                           ArrayList alResp,
                           String szEditAction) throws IOException 
  {
    rc.cleanSession();
    
    String szBackUrl = getRedirectUrl(rc, szEditAction); 
    // A null back URL leaves nowhere to redirect to, so the request fails with an
    // IllegalStateException instead.
    if (szBackUrl == null)
      // it means that session has been timed out
      throw new IllegalStateException("Your session has timedout and Web Clipping Studio can not redirect you back to OmniPortlet.");
    
    // Old "_orawcs_" parameters are stripped before new ones are appended, so repeated round trips
    // do not pile up duplicate values.
    szBackUrl = removeOldParameters(szBackUrl); 
    szBackUrl = appendParameters(rc, szBackUrl, szEditAction, alResp);
    
    response.sendRedirect(szBackUrl);
  }
  
  /**
   * Keeps everything up to and including '?' and rejoins only the '&'-separated tokens not
   * starting with "_orawcs_". For example, "p?a=1&_orawcs_x=2&b=3" becomes "p?a=1&b=3". If there
   * is no '?', the whole URL is tokenized as parameters.
   */
  private String removeOldParameters(String szBackUrl)
  {
    if (szBackUrl == null)
      return szBackUrl;
    
    int iQInd = szBackUrl.indexOf("?");
    String szParams = szBackUrl.substring(iQInd + 1);   
    StringBuffer sb = new StringBuffer(szBackUrl.substring(0, iQInd + 1));
    
    StringTokenizer st = new StringTokenizer(szParams, "&");
    while (st.hasMoreTokens())
    {
      String tok = st.nextToken();
      if (!tok.startsWith("_orawcs_"))
      {
        sb.append(tok);
        if (st.hasMoreTokens())
           sb.append('&');
      }
    }
    // remove '&' at the last position
    int iLastInd = sb.length() - 1;
    // A trailing '&' is left when the last kept token was followed only by removed ones:
    // "p?a=1&_orawcs_x=2" first builds "p?a=1&", which is trimmed to "p?a=1".
    if (sb.charAt(iLastInd) == '&')
      sb.deleteCharAt(iLastInd);
      
    return sb.toString();
  }

  /**
   * For an OmniPortlet redirect, adds the clip title, timeout, description and one triple per
   * customizable parameter. Otherwise it adds the clipping key. If the definition cannot be loaded
   * or is null, the URL comes back unchanged.
   */
  private String appendParameters(WirelessWcProviderRequestContext rc,
                                 String szBackUrl, String szEditAction,
                                 ArrayList alResp)
  {
    if (isRedirectToOmni(szEditAction))
    {
      ClippingDef cdef = null;
      try
      {
        cdef = rc.getClippingDef();
      }
      catch (Throwable e)
      {
        // it could be timeout exception
        return szBackUrl;
      }
      
      if (cdef == null)
        return szBackUrl;
        
      // Title and description are passed with the "UTF-8" encoding argument; the numeric timeout
      // uses the overload without it.
      szBackUrl = UrlUtil.appendParam(szBackUrl, "_orawcs_clipTitle", 
        cdef.getTitle(), "UTF-8");
      
      szBackUrl = UrlUtil.appendParam(szBackUrl, 
        "_orawcs_clipTimeout", String.valueOf(cdef.getTimeout()));
      
      szBackUrl = UrlUtil.appendParam(szBackUrl, 
        "_orawcs_clipDescription", cdef.getDescription(), "UTF-8");
        
      Enumeration eNum = cdef.getCustomizableParameters();
      // Numbering starts at 1 and rises once per customizable parameter, so OmniPortlet can read
      // the triples in order.
      int i = 1;
      while (eNum.hasMoreElements())
      {
        WcrUrlParameter paramCust = (WcrUrlParameter) eNum.nextElement();
        // The value sent for the name is "_orawcs_cust__" plus the parameter's unique hash, not
        // its display name.
        String szName = "_orawcs_cust__" + 
          paramCust.getUniqueHash();
        String szDisplayName = paramCust.getUserFriendlyName();
        String szDefaultValue = paramCust.getDefValue();
        
        String szNameParam = TRACKING_CUST_PARAM_PREFIX + i + PARAM_NAME;
        String szDisplayNameParam = TRACKING_CUST_PARAM_PREFIX + i 
          + PARAM_DISPLAY_NAME;
        String szDefaultValueParam = TRACKING_CUST_PARAM_PREFIX + 
          i + PARAM_DEFAULT_VALUE;
        
        szBackUrl = UrlUtil.appendParam(szBackUrl, szNameParam, szName);
        szBackUrl = UrlUtil.appendParam(szBackUrl, szDisplayNameParam, 
          szDisplayName, "UTF-8");
        szBackUrl = UrlUtil.appendParam(szBackUrl, szDefaultValueParam, 
          szDefaultValue, "UTF-8");
          
        i++;
      }
    }// isRedirectToOmni
    else
    {
      StringBuffer sbBackUrl = new StringBuffer(szBackUrl);
      appendClippingKey(sbBackUrl, rc.getClippingKey());
      szBackUrl = sbBackUrl.toString();
    }
    
    return szBackUrl;
  }
  
  /**
   * For OmniPortlet the back URL is the remote URI, and its session attribute is removed, so a
   * later visit reads ptg_page_url afresh. Otherwise the request URI is used.
   */
  private String getRedirectUrl(WirelessWcProviderRequestContext rc,
                              String szEditAction)
  {
    String szBackUrl = null;
    if (isRedirectToOmni(szEditAction))
    {
      szBackUrl = rc.getRemoteUri();
      rc.getHttpSession().removeAttribute(
        WirelessUtil.createSessionKey(rc.getClippingKey(), OMNI_URL_PREFIX));
    }
    else
      szBackUrl = rc.getRequestUri();
      
    return szBackUrl;
  }
  
  public void handleRequest(HttpServletRequest request, 
                            HttpServletResponse response)
    throws ServletException, IOException 
  {
	  super.handleRequest(request, response);
	  
    String szOmniPortletTimeout = request.getParameter(
      "_orawcs_portletTimeout");
    if (szOmniPortletTimeout != null)
      request.setAttribute("_orawcs_portletTimeout", 
        szOmniPortletTimeout);

    // The "_clip_def" attribute is read only after the inherited handling has run.
    ClippingDef cdef = (ClippingDef)request.getAttribute("_clip_def");
    if (cdef != null)
    {
      ScrapingDef sdef = cdef.getScrapingDef();
      Logger.instance.log("WirelessEditJsp.sdef = " + sdef);
      // A missing scraping definition or an empty element table means the clipping was left
      // incomplete, so the request fails.
      if(null == sdef || sdef.getElementTable().size() == 0)
        throw new IllegalStateException(
          "Clipping is not finished properly. Please try again.");
    }
  }

  /**
   * Returns an empty list when the clipping definition is null or cannot be loaded. Otherwise it
   * returns one String[] of title and clipping id. Only "ok" and "apply" save; any other action
   * returns the current id unchanged.
   */
  protected ArrayList handleEditAction(WcProviderRequestContext reqCtx,
    HttpServletRequest request, String szAction) throws ServletException
  {
    ArrayList al = new ArrayList();
    WirelessWcProviderRequestContext rc = (WirelessWcProviderRequestContext) 
      reqCtx;
    
    Logger.instance.log("handle omni edit page action = " + szAction);
    
    ClippingKey ckey = reqCtx.getClippingKey();
    ClippingDef cdef = null;
    try
    {
      cdef = reqCtx.getClippingDef();
      if (cdef == null) 
        return al;
    }
    catch (Throwable t)
    {
      // it could be timeout exception
      return al;
    }

    if ("ok".equals(szAction) || "apply".equals(szAction))
    {
      cdef = updateClipping(rc, cdef);
      
      int iClipId = -1;
      try
      {
        iClipId = saveClipping(ckey, cdef);
      }
      catch (Exception e)
      {
        Logger.instance.log("ERROR", 
          "Failed to save clip with key <" + ckey + ">");
        Logger.instance.log(e);
        
        // The save error's message is wrapped in a localized text, keeping the original exception
        // as the cause.
        String msg = OmniPortletServerServlet.getLocalizedMessage(request, 
          "WIRELESS_STUDIO_SAVE_FAILED", new Object[] { e.getMessage() });
        throw new ServletException(msg, e);
      }
      
      Logger.instance.log("save clip with id = " + iClipId);
      // The id from the save is stored on the definition, so the returned pair carries it.
      cdef.setClippingId(iClipId);
    }
    al.add(new String[] 
      { cdef.getTitle(), String.valueOf(cdef.getClippingId()) });

    return al;
  }  
  /**
   * OmniPortlet plays the manager's role here, so the inherited manager check decides the redirect
   * target.
   */
  private boolean isRedirectToOmni(String szEditAction)
  {
    return super.isRedirectToManager(szEditAction);
  }
  
  /**
   * Casts the key to OmniPortletClippingKey; when it reports no existing clip, the portlet
   * instance is inserted before the clipping definition. Any failure, including a failed cast, is
   * logged with the key and rethrown. Returns the id from insertClippingDef.
   */
  protected int saveClipping(ClippingKey key, ClippingDef cdef)
    throws Exception
  {
    // called only for its side effects on the server engine
    WirelessWcServerEngine.getInstance();
    WcRepository wcr = WcProviderEngine.getRepository();
    
    try
    {
      OmniPortletClippingKey omniKey = (OmniPortletClippingKey) key;
      if (!omniKey.isClipExists())
      {
        // need to insert portlet instance first
        wcr.insertPortletInstance(key);
      }
    }
    catch (Throwable t)
    {
      Logger.instance.log("ERROR", 
        "Failed to insert portlet instance with key <" + key + ">");
      throw t;
    }

    return wcr.insertClippingDef(cdef, key);
  }
  
  protected String getHelpUrlPattern()
  {
    return "omniPortlet/help";
  }
  
  /**
   * Looks the key up in the client messages first and falls back to the OmniPortlet studio
   * resource bundle; ResourceBundle.getString throws MissingResourceException if the key is absent
   * there too.
   */
  protected ProviderEditJsp.TableHeader getHeader(WcProviderRequestContext rc, 
      boolean bCentered, boolean bHasStyle, String key)
  {
    String szMessage = 
      ClientMessagesUtil.getMessage(rc.getLocale(), key);
    
    if (szMessage == null) 
    {
      String szRbClass = 
       "oracle.webdb.wcs.resource.omniportlet."
        + "OmniPortletStudioResourceBundle";
      ResourceBundle rb = ResourceBundle.getBundle(szRbClass, rc.getLocale());
      szMessage = rb.getString(key);
    }      
    return new ProviderEditJsp.TableHeader(szMessage, bCentered, bHasStyle);
  }

  public ProviderEditJsp.TableHeader[] getParametrizationHeaders(WcProviderRequestContext rc)
  {
    // Six columns: the first two without style, the last four styled.
    ProviderEditJsp.TableHeader headers[] = new ProviderEditJsp.TableHeader[]
    {
      getHeader(rc, false, false, 
        "PROVIDER_EDIT_PARAMETRIZING_INDEX"),
      getHeader(rc, false, false, 
        "PROVIDER_EDIT_PARAMETRIZING_URL"),
      getHeader(rc, false, true, 
        "OMNIPORTLET_STUDIO_URL_PARAMETER"),
      getHeader(rc, false, true, 
        "OMNIPORTLET_STUDIO_CLIP_PARAMETER_Q"),
      getHeader(rc, false, true, 
        "OMNIPORTLET_STUDIO_CLIP_INPUT_NAME"),
      getHeader(rc, false, true, 
        "OMNIPORTLET_STUDIO_CLIP_INPUT_VALUE")
    };
    return headers;
  }  
}
