// Stand-in for the host framework's SecurityUtil. Its decrypt hands the text back unchanged:
// the host's cipher is not rebuilt, so a password is written in plain text where the host would
// hold it encrypted.
package oracle.portal.wcs.util;

public class SecurityUtil
{
  public static String decrypt(String szText)
  {
    return szText;
  }
}
