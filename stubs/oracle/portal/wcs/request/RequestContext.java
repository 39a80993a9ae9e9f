// Stand-in for the host framework's RequestContext: the state of one render, its attributes and
// the contexts that the page is read from and written to.
package oracle.portal.wcs.request;

import java.util.Hashtable;

import oracle.portal.wcs.transport.InputContext;
import oracle.portal.wcs.transport.StringWriterOutputContext;

public abstract class RequestContext
{
  private Hashtable m_htAttributes = new Hashtable();
  private InputContext m_inCtx;
  private StringWriterOutputContext m_outCtx;
  private String m_szApplicationUrl;
  private String m_szJsUrl;

  public Object getAttribute(String szName)
  {
    return m_htAttributes.get(szName);
  }

  public void setAttribute(String szName, Object oValue)
  {
    m_htAttributes.put(szName, oValue);
  }

  public InputContext getInputContext()
  {
    return m_inCtx;
  }

  public void setInputContext(InputContext inCtx)
  {
    m_inCtx = inCtx;
  }

  public StringWriterOutputContext getOutputContext()
  {
    return m_outCtx;
  }

  public void setOutputContext(StringWriterOutputContext outCtx)
  {
    m_outCtx = outCtx;
  }

  /**
   * The URL of the page that links of the rendered page lead back to.
   */
  public void setApplicationUrl(String szUrl)
  {
    m_szApplicationUrl = szUrl;
  }

  public void setJsUrl(String szUrl)
  {
    m_szJsUrl = szUrl;
  }
}
