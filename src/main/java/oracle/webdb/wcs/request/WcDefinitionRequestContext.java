package oracle.webdb.wcs.request;

import javax.servlet.http.HttpServletRequest;

import oracle.portal.wcs.DefaultClippingKey;
import oracle.portal.wcs.client.WcProviderRequestContext;
import oracle.portal.wcs.engine.WcProviderEngine;
import oracle.portal.wcs.repository.ClippingDef;
import oracle.portal.wcs.repository.NoClipDefFoundException;

/**
 * Request context for a clip definition identified by its clip id.
 */
public class WcDefinitionRequestContext extends WcProviderRequestContext
{

  //----------------------------------------------------------------
  //   C O N S T R U C T O R S
  //----------------------------------------------------------------

  /**
   * The constructor.
   *
   * @param req The HttpServletRequest associated with this instance.
   * @param szClipId The numeric id of the clip definition.
   */
  public WcDefinitionRequestContext(HttpServletRequest req, String szClipId)
  {
    super(req);
    // The key is built from the clip id alone; a null or non-numeric id throws
    // NumberFormatException.
    m_key = new DefaultClippingKey(Integer.parseInt(szClipId));
  }


  //----------------------------------------------------------------
  //   O V E R R I D D E N   M E T H O D S
  //----------------------------------------------------------------

  /**
   * Initializes member variables that depend on request parameters.
   *
   * A subclass can override this method to change the values.
   * @param request The HttpServletRequest associated with this instance.
   */
  protected void initAttributes(HttpServletRequest request)
  {
    // Get this portlet's back URL
    m_szPageUrl = request.getParameter("_orawcs_backUrl");
    // A missing back URL becomes the empty string, so later uses never see null.
    if (m_szPageUrl == null)
    {
      m_szPageUrl = "";
    }

    // Get the locale requested by the user
    m_locale = request.getLocale();
  }

  /**
   * Returns the ClippingDef stored in the repository for the
   * current ClippingKey.
   *
   * @return The associated ClippingDef.
   * @throws NoClipDefFoundException
   *   No clip definition could be obtained using the current
   *   ClippingKey.
   */
  public ClippingDef getClippingDef()
    throws NoClipDefFoundException
  {
	  // Looks the definition up in the repository on every call; this class keeps no copy.
	  return WcProviderEngine.getRepository().getClippingDef(m_key);
  }
}
