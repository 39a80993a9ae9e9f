// Stand-in for the host framework's DefaultLogger: a Logger that drops the entries below its
// level (FATAL, ERROR, WARNING, INFO, TRACE, DEBUG, from the most to the least severe).
package oracle.portal.wcs.util.log;

public class DefaultLogger extends Logger
{
  private static final String LEVELS = "FATAL,ERROR,WARNING,INFO,TRACE,DEBUG,";

  private int m_iLevel = LEVELS.indexOf("INFO,");

  public void setLogLevel(String szLevel)
  {
    m_iLevel = LEVELS.indexOf(szLevel + ",");
  }

  protected boolean isLogged(String szLevel)
  {
    return LEVELS.indexOf(szLevel + ",") <= m_iLevel;
  }
}
