// Stand-in for the portal's ProviderInstance: a provider's portlet definitions by portlet id.
package oracle.portal.provider.v2;

import java.util.Hashtable;
import java.util.Locale;

public class ProviderInstance
{
  private Hashtable m_htPortlets;

  ProviderInstance(Hashtable htPortlets)
  {
    m_htPortlets = htPortlets;
  }

  public PortletDefinition getPortletDefinition(long lId, Locale locale, boolean bReload)
    throws ProviderException
  {
    PortletDefinition pd = (PortletDefinition) m_htPortlets.get(new Long(lId));
    if (pd == null)
      throw new ProviderException("No portlet " + lId);
    return pd;
  }
}
