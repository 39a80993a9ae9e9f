// Stand-in for the host framework's StringWriterOutputContext: collects a render's output in
// memory; toString gives it.
package oracle.portal.wcs.transport;

public class StringWriterOutputContext
{
  private StringBuffer m_sb = new StringBuffer();
  private String m_szContentType;

  public void setContentType(String szContentType)
  {
    m_szContentType = szContentType;
  }

  public void write(String szText)
  {
    m_sb.append(szText);
  }

  public String toString()
  {
    return m_sb.toString();
  }
}
