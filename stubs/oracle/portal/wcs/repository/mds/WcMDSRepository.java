// Stand-in for the host framework's WcMDSRepository: keeps the repository in the file
// wcrepository.ser in the folder of its mds-config.xml, read before and written after each
// operation, so that every process with the same mds-config.xml shares it.
package oracle.portal.wcs.repository.mds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;

import oracle.portal.wcs.repository.WcDataSource;
import oracle.portal.wcs.repository.WcRepository;

public class WcMDSRepository extends WcRepository
{
  private File m_fStore;

  public WcMDSRepository(WcDataSource wcd)
  {
    super(wcd);
    m_fStore = new File(((WcMDSDataSourceImpl) wcd).getConfigFile().getAbsoluteFile()
      .getParentFile(), "wcrepository.ser");
  }

  protected void load()
  {
    if (!m_fStore.exists())
      return;
    try
    {
      ObjectInputStream in = new ObjectInputStream(new FileInputStream(m_fStore));
      Object[] aState = (Object[]) in.readObject();
      in.close();
      m_htDefs = (Hashtable) aState[0];
      m_htInstances = (Hashtable) aState[1];
      m_htCusts = (Hashtable) aState[2];
      m_iLastId = ((Integer) aState[3]).intValue();
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Can't read " + m_fStore + ": " + e);
    }
  }

  protected void save()
  {
    try
    {
      ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(m_fStore));
      out.writeObject(new Object[] { m_htDefs, m_htInstances, m_htCusts,
        new Integer(m_iLastId) });
      out.close();
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Can't write " + m_fStore + ": " + e);
    }
  }
}
