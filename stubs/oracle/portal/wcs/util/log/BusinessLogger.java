// Stand-in for the host framework's BusinessLogger: the process-wide logger of business events,
// of the class that setClass names. Nothing here logs such events.
package oracle.portal.wcs.util.log;

public class BusinessLogger
{
  public static BusinessLogger instance = new DefaultBusinessLogger();

  public static void setClass(String szClass) throws Exception
  {
    instance = (BusinessLogger) Class.forName(szClass).newInstance();
  }
}
