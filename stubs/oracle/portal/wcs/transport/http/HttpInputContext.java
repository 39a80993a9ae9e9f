// Stand-in for the host framework's HttpInputContext: fetches the page by an HTTP GET of the URL
// with the added parameters, once, through the proxy that the application context's
// wcs.http.proxy.host and wcs.http.proxy.port name, if any.
package oracle.portal.wcs.transport.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;

import oracle.portal.wcs.WcException;
import oracle.portal.wcs.common.ApplicationContext;
import oracle.portal.wcs.transport.InputContext;

public class HttpInputContext extends InputContext
{
  private String m_szContentType;
  private String m_szContent;

  public HttpInputContext(String szUrl, String szMethod)
  {
    m_szUrl = szUrl;
    m_szMethod = szMethod;
  }

  public void addParam(String szName, String szValue)
  {
    m_vParams.add(new String[] { szName, szValue });
  }

  public String getContentType() throws WcException
  {
    fetch();
    return m_szContentType;
  }

  public String getContent() throws WcException
  {
    fetch();
    return m_szContent;
  }

  private void fetch() throws WcException
  {
    if (m_szContent != null)
      return;
    StringBuffer sbUrl = new StringBuffer(m_szUrl);
    try
    {
      for (int i = 0; i < m_vParams.size(); i++)
      {
        String[] aParam = (String[]) m_vParams.get(i);
        sbUrl.append(i == 0 && m_szUrl.indexOf('?') < 0 ? '?' : '&')
          .append(URLEncoder.encode(aParam[0], "UTF-8")).append('=')
          .append(aParam[1] == null ? "" : URLEncoder.encode(aParam[1], "UTF-8"));
      }
      ApplicationContext appCtx = ApplicationContext.getInstance();
      String szProxyHost = appCtx.getProperty("wcs.http.proxy.host");
      Proxy proxy = szProxyHost == null ? Proxy.NO_PROXY : new Proxy(Proxy.Type.HTTP,
        new InetSocketAddress(szProxyHost,
          Integer.parseInt(appCtx.getProperty("wcs.http.proxy.port"))));
      HttpURLConnection conn = (HttpURLConnection) new URL(sbUrl.toString()).openConnection(proxy);
      InputStream in = conn.getInputStream();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] ab = new byte[4096];
      for (int iRead; (iRead = in.read(ab)) != -1; )
        out.write(ab, 0, iRead);
      in.close();
      m_szContentType = conn.getContentType();
      int iCharset = m_szContentType == null ? -1 : m_szContentType.indexOf("charset=");
      m_szContent = out.toString(iCharset < 0 ? "UTF-8" : m_szContentType.substring(iCharset + 8));
    }
    catch (Exception e)
    {
      throw new WcException("Can't fetch", sbUrl + ": " + e);
    }
  }
}
