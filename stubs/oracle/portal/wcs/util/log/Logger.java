// Stand-in for the host framework's Logger: the process-wide logger, writing each entry to
// standard output; setClass replaces it by an instance of the named class.
package oracle.portal.wcs.util.log;

public class Logger
{
  public static Logger instance = new DefaultLogger();

  public static void setClass(String szClass) throws Exception
  {
    instance = (Logger) Class.forName(szClass).newInstance();
  }

  /**
   * A message without a level is a DEBUG entry.
   */
  public void log(String szMsg)
  {
    log("DEBUG", szMsg);
  }

  public void log(String szLevel, String szMsg)
  {
    if (isLogged(szLevel))
      System.out.println(szLevel + ": " + szMsg);
  }

  public void log(Throwable t)
  {
    if (isLogged("ERROR"))
      t.printStackTrace(System.out);
  }

  protected boolean isLogged(String szLevel)
  {
    return true;
  }
}
