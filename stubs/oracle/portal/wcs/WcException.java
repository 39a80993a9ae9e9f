// Stand-in for the host framework's WcException: an error code with the value it concerns.
package oracle.portal.wcs;

public class WcException extends Exception
{
  public WcException(String szCode, String szParam)
  {
    super(szCode + ": " + szParam);
  }
}
