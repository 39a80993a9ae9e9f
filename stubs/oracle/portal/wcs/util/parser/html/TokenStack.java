// Stand-in for the host framework's TokenStack: the open elements of a page being parsed, on a
// root of path "/".
package oracle.portal.wcs.util.parser.html;

import java.util.Stack;

public class TokenStack extends Stack
{
  private int m_iMark;

  public TokenStack()
  {
    push(new StackToken("/", "", null));
  }

  /**
   * Pushes the next child element of the top element and returns it.
   */
  public StackToken pushTag(String szTag)
  {
    StackToken stkParent = (StackToken) peek();
    String szParentPath = stkParent.getPath().equals("/") ? "" : stkParent.getPath();
    String szParentSig = stkParent.getSignature();
    StackToken stk = new StackToken(szParentPath + "/" + (++stkParent.m_iChildren),
      szParentSig + (szParentSig.length() == 0 ? "" : "/") + szTag, szTag);
    push(stk);
    return stk;
  }

  /**
   * Closes the innermost open element of that tag and those opened inside it; an end tag with
   * no open element leaves the stack as it is.
   */
  public void popTag(String szTag)
  {
    for (int i = size() - 1; i > 0; i--)
      if (szTag.equals(((StackToken) get(i)).getTag()))
      {
        setSize(i);
        return;
      }
  }

  public void setMark(int iMark)
  {
    m_iMark = iMark;
  }
}
