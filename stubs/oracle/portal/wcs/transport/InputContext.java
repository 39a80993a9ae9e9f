// Stand-in for the host framework's InputContext: the source of a page to render, with the URL
// and the parameters that it is fetched with.
package oracle.portal.wcs.transport;

import java.util.Vector;

import oracle.portal.wcs.WcException;

public abstract class InputContext
{
  protected String m_szUrl;
  protected String m_szMethod;
  /**
   * The parameters as String[] { name, value }, in the order they were added.
   */
  protected Vector m_vParams = new Vector();

  public String getUrl()
  {
    return m_szUrl;
  }

  public String getMethod()
  {
    return m_szMethod;
  }

  public Vector getParameters()
  {
    return m_vParams;
  }

  public abstract String getContentType() throws WcException;

  public abstract String getContent() throws WcException;
}
