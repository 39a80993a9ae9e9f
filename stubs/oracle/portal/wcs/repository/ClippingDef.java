// Stand-in for the host framework's ClippingDef: a clipping, the part of a page at a path, with
// the URLs that the page is fetched from and the attributes that its edit pages change.
package oracle.portal.wcs.repository;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.portal.wcs.transport.InputContext;

public class ClippingDef implements Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * The edit pages' names of title, description, timeout, render type and expiration.
   */
  public static final String[] ATTRIBUTES = { "_orawcs_clipTitle", "_orawcs_clipDescription",
    "_orawcs_clipTimeout", "_orawcs_clipRenderType", "_orawcs_clipExpiration" };

  private int m_iClippingId = -1;
  private String m_szPath;
  private String m_szSignature;
  private String m_szTitle;
  private String m_szDescription;
  private int m_iTimeout;
  private int m_iExpiration;
  private int m_iRenderType;
  private boolean m_bPending;
  private String m_szCreatedBy;
  private Vector m_vBrowseUrls = new Vector();

  /**
   * A clipping of the page that inCtx fetches, with its parameters as the first browse URL's.
   */
  public ClippingDef(String szPath, String szSignature, String szTitle, int iTimeout,
                     int iExpiration, InputContext inCtx)
  {
    m_szPath = szPath;
    m_szSignature = szSignature;
    m_szTitle = szTitle;
    m_iTimeout = iTimeout;
    m_iExpiration = iExpiration;
    Vector vParams = new Vector();
    Enumeration eParams = inCtx.getParameters().elements();
    while (eParams.hasMoreElements())
    {
      String[] aParam = (String[]) eParams.nextElement();
      vParams.add(new WcrUrlParameter(0, aParam[0], aParam[1]));
    }
    m_vBrowseUrls.add(new WcrBrowseUrl(inCtx.getUrl(), inCtx.getMethod(), vParams));
  }

  public int getClippingId()
  {
    return m_iClippingId;
  }

  public void setClippingId(int iId)
  {
    m_iClippingId = iId;
  }

  public String getPath()
  {
    return m_szPath;
  }

  public void setPath(String szPath)
  {
    m_szPath = szPath;
  }

  public void setSignature(String szSignature)
  {
    m_szSignature = szSignature;
  }

  public ScrapingDef getScrapingDef()
  {
    return new ScrapingDef(m_szPath, m_szSignature);
  }

  public String getTitle()
  {
    return m_szTitle;
  }

  public String getDescription()
  {
    return m_szDescription;
  }

  public void setDescription(String szDescription)
  {
    m_szDescription = szDescription;
  }

  public int getTimeout()
  {
    return m_iTimeout;
  }

  public void setRenderType(int iRenderType)
  {
    m_iRenderType = iRenderType;
  }

  public boolean isPending()
  {
    return m_bPending;
  }

  public void setPending(boolean bPending)
  {
    m_bPending = bPending;
  }

  public String getCreatedBy()
  {
    return m_szCreatedBy;
  }

  public void setCreatedBy(String szUserId)
  {
    m_szCreatedBy = szUserId;
  }

  public Enumeration getBrowseUrls()
  {
    return m_vBrowseUrls.elements();
  }

  /**
   * The parameters of all browse URLs, in their order.
   */
  public Vector getParameters()
  {
    Vector v = new Vector();
    for (int i = 0; i < m_vBrowseUrls.size(); i++)
      v.addAll(Collections.list(((WcrBrowseUrl) m_vBrowseUrls.get(i)).getParameters()));
    return v;
  }

  /**
   * The parameters that are customizable, in their order.
   */
  public Enumeration getCustomizableParameters()
  {
    Vector v = getParameters();
    for (int i = v.size() - 1; i >= 0; i--)
      if (((WcrUrlParameter) v.get(i)).getCustomizable() == 0)
        v.remove(i);
    return v.elements();
  }

  /**
   * The value of one of the ATTRIBUTES, as text.
   */
  public String getAttribute(String szName)
  {
    Object[] aValues = { m_szTitle, m_szDescription, new Integer(m_iTimeout),
      new Integer(m_iRenderType), new Integer(m_iExpiration) };
    Object oValue = aValues[Arrays.asList(ATTRIBUTES).indexOf(szName)];
    return oValue == null ? "" : oValue.toString();
  }

  public void setAttribute(String szName, String szValue)
  {
    switch (Arrays.asList(ATTRIBUTES).indexOf(szName))
    {
      case 0: m_szTitle = szValue; break;
      case 1: m_szDescription = szValue; break;
      case 2: m_iTimeout = Integer.parseInt(szValue); break;
      case 3: m_iRenderType = Integer.parseInt(szValue); break;
      case 4: m_iExpiration = Integer.parseInt(szValue); break;
    }
  }

  /**
   * Applies an edit page's form: the ATTRIBUTES it holds and its parametrization table, where
   * the Nth parameter with an _orawcs_paramN_name field takes that display name and the default
   * value of _orawcs_paramN_value, and is customizable when _orawcs_paramN_cust is checked.
   */
  public void update(Hashtable htForm)
  {
    for (int i = 0; i < ATTRIBUTES.length; i++)
      if (htForm.get(ATTRIBUTES[i]) != null)
        setAttribute(ATTRIBUTES[i], (String) htForm.get(ATTRIBUTES[i]));
    Enumeration eParams = getParameters().elements();
    for (int k = 1, iCust = 0; eParams.hasMoreElements(); k++)
    {
      WcrUrlParameter param = (WcrUrlParameter) eParams.nextElement();
      String szPrefix = "_orawcs_param" + k;
      if (htForm.get(szPrefix + "_name") == null)
        continue;
      param.setUserFriendlyName((String) htForm.get(szPrefix + "_name"));
      param.setDefValue((String) htForm.get(szPrefix + "_value"));
      param.setCustomizable(htForm.get(szPrefix + "_cust") != null ? ++iCust : 0);
    }
  }

  public String toString()
  {
    return "ClippingDef(" + m_iClippingId + ", " + m_szTitle + ", path " + m_szPath
      + ", signature " + m_szSignature + ", " + m_vBrowseUrls + ")";
  }
}
