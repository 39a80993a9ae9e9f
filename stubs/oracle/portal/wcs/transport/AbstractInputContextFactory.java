// Stand-in for the host framework's AbstractInputContextFactory: makes the input context of a
// page; the factory of type 1 makes HTTP input contexts, the only kind there is here.
package oracle.portal.wcs.transport;

import java.util.Hashtable;

import oracle.portal.wcs.request.RequestContext;
import oracle.portal.wcs.transport.http.HttpInputContext;

public abstract class AbstractInputContextFactory
{
  public static AbstractInputContextFactory getInputContextFactory(int iType)
  {
    return new AbstractInputContextFactory()
    {
      public InputContext createInputContext(RequestContext reqCtx, String szUrl,
        String szMethod, Hashtable htHeaders, String szCharset)
      {
        return new HttpInputContext(szUrl, szMethod);
      }
    };
  }

  public abstract InputContext createInputContext(RequestContext reqCtx, String szUrl,
    String szMethod, Hashtable htHeaders, String szCharset);
}
