// Stand-in for the host framework's WcrBrowseUrl: a URL that a clipping's page is fetched from,
// with its parameters.
package oracle.portal.wcs.repository;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class WcrBrowseUrl implements Serializable
{
  private static final long serialVersionUID = 1L;

  private String m_szUrl;
  private String m_szMethod;
  private Vector m_vParams;

  WcrBrowseUrl(String szUrl, String szMethod, Vector vParams)
  {
    m_szUrl = szUrl;
    m_szMethod = szMethod;
    m_vParams = vParams;
  }

  public String getUrl()
  {
    return m_szUrl;
  }

  public String getMethod()
  {
    return m_szMethod;
  }

  public Enumeration getParameters()
  {
    return m_vParams.elements();
  }

  public String toString()
  {
    return m_szUrl + " " + m_vParams;
  }
}
