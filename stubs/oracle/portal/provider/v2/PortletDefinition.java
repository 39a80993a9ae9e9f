// Stand-in for the portal's PortletDefinition: the definition of a portlet of a provider.
package oracle.portal.provider.v2;

public class PortletDefinition
{
  private String m_szName;

  public String getName()
  {
    return m_szName;
  }

  public void setName(String szName)
  {
    m_szName = szName;
  }
}
