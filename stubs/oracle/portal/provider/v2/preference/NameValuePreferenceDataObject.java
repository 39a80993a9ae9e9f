// Stand-in for the portal's NameValuePreferenceDataObject: preferences stored as name=value
// lines.
package oracle.portal.provider.v2.preference;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;

public class NameValuePreferenceDataObject implements PreferenceDataObject
{
  private Properties m_props = new Properties();

  public void read(InputStream in) throws IOException
  {
    m_props.load(in);
    in.close();
  }

  public Iterator getNames()
  {
    return m_props.keySet().iterator();
  }

  public String getString(String szName)
  {
    return m_props.getProperty(szName);
  }
}
