// Stand-in for the portal's ProviderException: a provider or one of its portlets can't be had.
package oracle.portal.provider.v2;

public class ProviderException extends Exception
{
  public ProviderException(String szMsg)
  {
    super(szMsg);
  }
}
