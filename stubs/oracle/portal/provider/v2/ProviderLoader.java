// Stand-in for the portal's ProviderLoader: loads the provider of a deployment .properties, the
// provider.xml that its "definition" names, relative to the folder above the .properties'
// folder. Each portlet's definition is an instance of its class attribute, on which the setter
// of each child element that the class has one for is called with the element's text.
package oracle.portal.provider.v2;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProviderLoader
{
  private File m_fDeployment;

  public ProviderLoader(File fDeployment)
  {
    m_fDeployment = fDeployment;
  }

  /**
   * The provider as its provider.xml stands now.
   */
  public ProviderInstance getProviderInstance(String szProviderId, boolean bCreate)
    throws ProviderException
  {
    Hashtable htPortlets = new Hashtable();
    try
    {
      Properties props = new Properties();
      FileInputStream in = new FileInputStream(m_fDeployment);
      props.load(in);
      in.close();
      File fXml = new File(m_fDeployment.getAbsoluteFile().getParentFile().getParentFile(),
        props.getProperty("definition"));
      NodeList nlPortlets = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(fXml).getElementsByTagName("portlet");
      for (int i = 0; i < nlPortlets.getLength(); i++)
      {
        Element ePortlet = (Element) nlPortlets.item(i);
        Object oPd = Class.forName(ePortlet.getAttribute("class")).newInstance();
        for (Node n = ePortlet.getFirstChild(); n != null; n = n.getNextSibling())
        {
          String szName = n.getNodeName();
          if (n.getNodeType() != Node.ELEMENT_NODE)
            continue;
          if (szName.equals("id"))
            htPortlets.put(Long.valueOf(n.getTextContent().trim()), oPd);
          try
          {
            oPd.getClass().getMethod("set" + Character.toUpperCase(szName.charAt(0))
              + szName.substring(1), String.class).invoke(oPd, n.getTextContent().trim());
          }
          catch (NoSuchMethodException e)
          {
          }
        }
      }
    }
    catch (InvocationTargetException e)
    {
      throw new ProviderException(e.getTargetException().toString());
    }
    catch (Exception e)
    {
      throw new ProviderException(e.toString());
    }
    return new ProviderInstance(htPortlets);
  }
}
