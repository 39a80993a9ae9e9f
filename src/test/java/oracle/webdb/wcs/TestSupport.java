package oracle.webdb.wcs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import com.sun.net.httpserver.HttpServer;

import oracle.webdb.wcs.client.urlservices.UrlServicesMigrator;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The page server, the example layout, the migrator's run and the web app of the tests.
 */
public class TestSupport
{
  /**
   * The path and query of the page server's last request.
   */
  public static String ms_szLastRequest;

  /**
   * Serves example/pages/quotes.html at every path: as text/plain at a path ending in .txt, else
   * as text/html.
   */
  public static HttpServer startPageServer() throws IOException
  {
    byte[] abPage = Files.readAllBytes(Paths.get("example/pages/quotes.html"));
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    server.createContext("/", ex -> {
      ms_szLastRequest = ex.getRequestURI().toString();
      ex.getResponseHeaders().set("Content-Type",
        ms_szLastRequest.endsWith(".txt") ? "text/plain" : "text/html");
      ex.sendResponseHeaders(200, abPage.length);
      ex.getResponseBody().write(abPage);
      ex.close();
    });
    server.start();
    return server;
  }

  /**
   * A copy of the example layout in dir, which must not exist, its page URL on the page
   * server's port.
   */
  public static File copyExample(File dir, int iPort) throws IOException
  {
    Path from = Paths.get("example");
    try (Stream<Path> paths = Files.walk(from))
    {
      for (Path p : (Iterable<Path>) paths::iterator)
        Files.copy(p, dir.toPath().resolve(from.relativize(p).toString()));
    }
    File fXml = new File(dir, "urlservices/WEB-INF/providers/QuotesProvider/provider.xml");
    Files.write(fXml.toPath(), read(fXml).replace("localhost:8000", "localhost:" + iPort)
      .getBytes("UTF-8"));
    return dir;
  }

  public static String read(File f) throws IOException
  {
    return new String(Files.readAllBytes(f.toPath()), "UTF-8");
  }

  /**
   * Runs the migrator on the layout in dir with the answers on its standard input; its log.
   */
  public static String migrate(File dir, String szAnswers) throws Exception
  {
    PrintStream out = System.out;
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(szAnswers.getBytes("UTF-8")));
    System.setOut(new PrintStream(log, true, "UTF-8"));
    try
    {
      UrlServicesMigrator.main(new String[] {
        dir + "/webclipping/WEB-INF/deployment/webClipping.properties",
        dir + "/urlservices/WEB-INF/deployment/QuotesProvider.properties" });
    }
    finally
    {
      System.setOut(out);
    }
    return log.toString("UTF-8");
  }

  /**
   * The web app as web.xml joins it, at /webData; its base URL.
   */
  public static String startWebApp() throws Exception
  {
    Server server = new Server(0);
    WebAppContext ctx = new WebAppContext("src/main/webapp", "/webData");
    ctx.setParentLoaderPriority(true);
    server.setHandler(ctx);
    server.start();
    return "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort()
      + "/webData";
  }

  /**
   * Drops the cookies of the earlier requests.
   */
  public static void newSession()
  {
    CookieHandler.setDefault(new CookieManager());
  }

  public static String enc(String szText) throws IOException
  {
    return URLEncoder.encode(szText, "UTF-8");
  }

  /**
   * A GET, or a POST of the form szForm; { status, Location, body }.
   */
  public static String[] http(String szUrl, String szForm, String szLanguage) throws IOException
  {
    HttpURLConnection conn = (HttpURLConnection) new URL(szUrl).openConnection();
    conn.setInstanceFollowRedirects(false);
    if (szLanguage != null)
      conn.setRequestProperty("Accept-Language", szLanguage);
    if (szForm != null)
    {
      conn.setDoOutput(true);
      conn.getOutputStream().write(szForm.getBytes("UTF-8"));
    }
    int iStatus = conn.getResponseCode();
    InputStream in = iStatus < 400 ? conn.getInputStream() : conn.getErrorStream();
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    byte[] ab = new byte[4096];
    for (int iRead; in != null && (iRead = in.read(ab)) != -1; )
      body.write(ab, 0, iRead);
    return new String[] { String.valueOf(iStatus), conn.getHeaderField("Location"),
      body.toString("UTF-8") };
  }
}
