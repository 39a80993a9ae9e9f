// Stand-in for the host framework's WirelessServerServlet: serves each page path that a subclass
// registers with put by its handler, and answers 404 for any other. An edit page handles the
// request, then, unless it redirected, renders the page; an error of the page is answered with
// a 500 that carries its message.
package oracle.panama.wcs.client;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.portal.wcs.WcException;
import oracle.portal.wcs.client.ClientMessagesUtil;
import oracle.portal.wcs.client.ProviderEditJsp;
import oracle.webclipping.server.RequestHandler;

public abstract class WirelessServerServlet extends HttpServlet
{
  protected static final String STUDIO_JSP = "page.jsp";
  protected static final String SHOW_JSP = "show.jsp";

  private Hashtable m_htHandlers = new Hashtable();

  public void init() throws ServletException
  {
    setupManagerHandler();
    setupServerHandler();
  }

  protected abstract String getServerPath();

  protected abstract String getStudioPath();

  protected abstract void setupManagerHandler();

  protected abstract void setupServerHandler();

  /**
   * Registers the handler, a ProviderEditJsp or a RequestHandler, of the page at the path.
   */
  protected void put(String szPath, Object oHandler)
  {
    m_htHandlers.put(szPath, oHandler);
  }

  public static String getLocalizedMessage(HttpServletRequest request, String szKey,
                                           Object[] aArgs)
  {
    return MessageFormat.format(ClientMessagesUtil.getMessage(request.getLocale(), szKey), aArgs);
  }

  protected void service(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    Object oHandler = m_htHandlers.get(request.getServletPath() + request.getPathInfo());
    try
    {
      if (oHandler instanceof ProviderEditJsp)
      {
        ((ProviderEditJsp) oHandler).handleRequest(request, response);
        if (!response.isCommitted())
          ((ProviderEditJsp) oHandler).render(request, response);
      }
      else if (oHandler != null)
        ((RequestHandler) oHandler).handleRequest(request, response);
      else
        response.sendError(HttpServletResponse.SC_NOT_FOUND);
    }
    catch (RuntimeException e)
    {
      response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
    }
    catch (WcException e)
    {
      throw new ServletException(e);
    }
  }
}
