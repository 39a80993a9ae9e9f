// Stand-in for the host framework's WcRepository: keeps clipping definitions by id, the portlet
// instances with the id of their clipping (0 before it has one), and the customizations of a
// clipping by key. This base keeps them in memory; load and save let a subclass keep them
// elsewhere.
package oracle.portal.wcs.repository;

import java.util.Hashtable;

import oracle.portal.wcs.ClippingKey;
import oracle.portal.wcs.WcException;

public abstract class WcRepository
{
  private WcDataSource m_wcd;
  protected Hashtable m_htDefs = new Hashtable();
  protected Hashtable m_htInstances = new Hashtable();
  protected Hashtable m_htCusts = new Hashtable();
  protected int m_iLastId;

  protected WcRepository(WcDataSource wcd)
  {
    m_wcd = wcd;
  }

  public WcDataSource getDataSource()
  {
    return m_wcd;
  }

  /**
   * Reads the repository's state before each operation.
   */
  protected void load()
  {
  }

  /**
   * Writes the repository's state after each change.
   */
  protected void save()
  {
  }

  private static String getInstanceKey(ClippingKey key)
  {
    return key.getProviderId() + "/" + key.getPortletInstanceName();
  }

  public synchronized void insertPortletInstance(ClippingKey key)
  {
    load();
    if (!m_htInstances.containsKey(getInstanceKey(key)))
      m_htInstances.put(getInstanceKey(key), new Integer(0));
    save();
  }

  public synchronized void deletePortletInstance(ClippingKey key)
  {
    load();
    Object oId = m_htInstances.remove(getInstanceKey(key));
    if (oId != null)
      m_htDefs.remove(oId);
    save();
  }

  /**
   * Stores the definition under a new id, sets that id on it and returns it.
   */
  public synchronized int insertClippingDef(ClippingDef cdef)
  {
    load();
    cdef.setClippingId(++m_iLastId);
    m_htDefs.put(new Integer(m_iLastId), cdef);
    save();
    return m_iLastId;
  }

  /**
   * Stores the definition as the clipping of the key's portlet instance, created by the key's
   * user; the instance must have been inserted.
   */
  public synchronized int insertClippingDef(ClippingDef cdef, ClippingKey key)
    throws WcException
  {
    load();
    if (!m_htInstances.containsKey(getInstanceKey(key)))
      throw new WcException("No portlet instance", getInstanceKey(key));
    cdef.setCreatedBy(key.getPortalUserId());
    int iId = insertClippingDef(cdef);
    m_htInstances.put(getInstanceKey(key), new Integer(iId));
    save();
    return iId;
  }

  public synchronized void updateClippingDef(ClippingDef cdef)
  {
    load();
    m_htDefs.put(new Integer(cdef.getClippingId()), cdef);
    save();
  }

  /**
   * The definition of the key's clip id or, for a key without one, of its portlet instance.
   */
  public synchronized ClippingDef getClippingDef(ClippingKey key)
    throws NoClipDefFoundException
  {
    load();
    Object oId = key.getClipId() != null ? Integer.valueOf(key.getClipId())
      : m_htInstances.get(getInstanceKey(key));
    ClippingDef cdef = oId == null ? null : (ClippingDef) m_htDefs.get(oId);
    if (cdef == null)
      throw new NoClipDefFoundException(key);
    return cdef;
  }

  public synchronized void insertClippingCusts(ClippingKey key, Hashtable htCusts)
  {
    load();
    m_htCusts.put(key.toString(), htCusts);
    save();
  }

  /**
   * The customizations of the key's clip, instance and user; null when there are none.
   */
  public synchronized Hashtable getClippingCusts(ClippingKey key)
  {
    load();
    return (Hashtable) m_htCusts.get(key.toString());
  }
}
