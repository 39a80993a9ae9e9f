// Stand-in for the portal's PortletException: a portlet definition can't be set up.
package oracle.portal.provider.v2;

public class PortletException extends Exception
{
  public PortletException(String szMsg)
  {
    super(szMsg);
  }
}
