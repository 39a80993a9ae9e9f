// Stand-in for the host framework's VariableFactory: holds the statistics variable builder.
package oracle.portal.wcs.util.stats;

public class VariableFactory
{
  private static VariableFactory ms_self = new VariableFactory();

  private VariableBuilder m_vb;

  public static VariableFactory getInstance()
  {
    return ms_self;
  }

  public void setVariableBuilder(VariableBuilder vb)
  {
    m_vb = vb;
  }
}
