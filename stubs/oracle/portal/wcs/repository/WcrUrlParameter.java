// Stand-in for the host framework's WcrUrlParameter: a parameter of a browse URL, customizable
// by a portal user when it has an index above 0.
package oracle.portal.wcs.repository;

import java.io.Serializable;

public class WcrUrlParameter implements Serializable
{
  private static final long serialVersionUID = 1L;

  private int m_iUrlIndex;
  private String m_szName;
  private String m_szDefValue;
  private String m_szFriendlyName;
  private int m_iCustomizable;

  WcrUrlParameter(int iUrlIndex, String szName, String szDefValue)
  {
    m_iUrlIndex = iUrlIndex;
    m_szName = szName;
    m_szDefValue = szDefValue;
  }

  /**
   * The name under which a customization of the parameter szName of the browse URL of that index
   * is kept.
   */
  public static String hashUnique(int iUrlIndex, String szName)
  {
    return iUrlIndex + "_" + Integer.toHexString(szName.hashCode());
  }

  public String getUniqueHash()
  {
    return hashUnique(m_iUrlIndex, m_szName);
  }

  public String getName()
  {
    return m_szName;
  }

  public String getDefValue()
  {
    return m_szDefValue;
  }

  public void setDefValue(String szValue)
  {
    m_szDefValue = szValue;
  }

  public int getCustomizable()
  {
    return m_iCustomizable;
  }

  public void setCustomizable(int iIndex)
  {
    m_iCustomizable = iIndex;
  }

  public String getUserFriendlyName()
  {
    return m_szFriendlyName;
  }

  public void setUserFriendlyName(String szName)
  {
    m_szFriendlyName = szName;
  }

  public String toString()
  {
    return m_szName + "=" + m_szDefValue + (m_iCustomizable > 0 ? " (" + m_szFriendlyName + ")" : "");
  }
}
