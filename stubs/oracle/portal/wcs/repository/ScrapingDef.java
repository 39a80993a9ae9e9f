// Stand-in for the host framework's ScrapingDef: what a clipping takes from its page, as a table
// of the paths of the elements taken to their signatures; empty before a path was picked.
package oracle.portal.wcs.repository;

import java.util.Hashtable;

public class ScrapingDef
{
  private Hashtable m_htElements = new Hashtable();

  ScrapingDef(String szPath, String szSignature)
  {
    if (szPath != null && szPath.length() > 0)
      m_htElements.put(szPath, szSignature == null ? "" : szSignature);
  }

  public Hashtable getElementTable()
  {
    return m_htElements;
  }
}
