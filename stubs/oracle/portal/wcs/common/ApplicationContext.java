// Stand-in for the host framework's ApplicationContext: the process-wide settings, of the class
// that setClass names. A setting that was not set is read from the JVM's system properties.
package oracle.portal.wcs.common;

import java.util.Properties;

public class ApplicationContext
{
  private static String ms_szClass = ApplicationContext.class.getName();
  private static ApplicationContext ms_self;

  private Properties m_props = new Properties();

  public static void setClass(String szClass)
  {
    ms_szClass = szClass;
    ms_self = null;
  }

  public static synchronized ApplicationContext getInstance()
  {
    try
    {
      if (ms_self == null)
        ms_self = (ApplicationContext) Class.forName(ms_szClass).newInstance();
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e.toString());
    }
    return ms_self;
  }

  public void setProperty(String szName, String szValue)
  {
    m_props.setProperty(szName, szValue);
  }

  public String getProperty(String szName)
  {
    return m_props.getProperty(szName, System.getProperty(szName));
  }
}
