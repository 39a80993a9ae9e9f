// Stand-in for the host framework's DefaultBusinessLogger: the default business logger.
package oracle.portal.wcs.util.log;

public class DefaultBusinessLogger extends BusinessLogger
{
}
