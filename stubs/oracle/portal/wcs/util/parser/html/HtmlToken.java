// Stand-in for the host framework's HtmlToken and its parser: a page is cut into start tags (1),
// end tags (2), text (3), empty or void elements (4) and comments or declarations (5); the
// engine ends each page with a token of type -1.
package oracle.portal.wcs.util.parser.html;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.portal.wcs.util.parser.Token;

public class HtmlToken implements Token
{
  private static final Pattern MARKUP =
    Pattern.compile("<!--.*?-->|<[!?/]?[A-Za-z][^>]*>", Pattern.DOTALL);
  private static final Pattern TAG = Pattern.compile("^</?([A-Za-z0-9]+)");
  private static final String VOID_TAGS =
    ",area,base,br,col,embed,hr,img,input,link,meta,param,source,track,wbr,";

  private int m_iType;
  private String m_szText;
  private String m_szTag;

  public HtmlToken(int iType, String szText, String szTag)
  {
    m_iType = iType;
    m_szText = szText;
    m_szTag = szTag;
  }

  /**
   * The tokens of a page, in order. The text of a script or style element is one text token.
   */
  public static Vector tokenize(String szPage)
  {
    Vector v = new Vector();
    Matcher m = MARKUP.matcher(szPage);
    int iPos = 0;
    while (m.find(iPos))
    {
      if (m.start() > iPos)
        v.add(new HtmlToken(3, szPage.substring(iPos, m.start()), null));
      HtmlToken tok = create(m.group());
      v.add(tok);
      iPos = m.end();
      if (tok.m_iType == 1 && (tok.m_szTag.equals("script") || tok.m_szTag.equals("style")))
      {
        int iEnd = szPage.toLowerCase().indexOf("</" + tok.m_szTag, iPos);
        if (iEnd > iPos)
        {
          v.add(new HtmlToken(3, szPage.substring(iPos, iEnd), null));
          iPos = iEnd;
        }
      }
    }
    if (iPos < szPage.length())
      v.add(new HtmlToken(3, szPage.substring(iPos), null));
    return v;
  }

  private static HtmlToken create(String szText)
  {
    Matcher m = TAG.matcher(szText);
    if (!m.find())
      return new HtmlToken(5, szText, null);
    String szTag = m.group(1).toLowerCase();
    int iType = szText.startsWith("</") ? 2
      : szText.endsWith("/>") || VOID_TAGS.indexOf("," + szTag + ",") >= 0 ? 4 : 1;
    return new HtmlToken(iType, szText, szTag);
  }

  public int getType()
  {
    return m_iType;
  }

  /**
   * The tag name in lower case; null for text, comments and the last token.
   */
  public String getTag()
  {
    return m_szTag;
  }

  public String toString()
  {
    return m_szText;
  }
}
