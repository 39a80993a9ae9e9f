// Stand-in for the host framework's StackToken: an element on the token stack, with its path of
// element positions ("/1/2/3": the third child element of the second child of the first) and
// its signature, the tag names on that path ("html/body/table").
package oracle.portal.wcs.util.parser.html;

public class StackToken
{
  private String m_szPath;
  private String m_szSignature;
  private String m_szTag;
  int m_iChildren;

  StackToken(String szPath, String szSignature, String szTag)
  {
    m_szPath = szPath;
    m_szSignature = szSignature;
    m_szTag = szTag;
  }

  public String getPath()
  {
    return m_szPath;
  }

  public String getSignature()
  {
    return m_szSignature;
  }

  String getTag()
  {
    return m_szTag;
  }

  public String toString()
  {
    return m_szPath + " " + m_szSignature;
  }
}
