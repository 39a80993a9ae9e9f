// Stand-in for the host framework's ContentTypeUtil: the number of a content type; HTML is 2,
// any other type 0.
package oracle.portal.wcs.util;

public class ContentTypeUtil
{
  public static int contentTypeToInt(String szContentType)
  {
    return szContentType != null
      && szContentType.toLowerCase().startsWith("text/html") ? 2 : 0;
  }
}
