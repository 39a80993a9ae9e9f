// Stand-in for the host framework's RequestHandler: handles one kind of request of the server.
package oracle.webclipping.server;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.portal.wcs.WcException;

public abstract class RequestHandler
{
  /**
   * Handles the request; true when no page is to be shown after it.
   */
  public abstract boolean handleRequest(HttpServletRequest req, HttpServletResponse resp)
    throws ServletException, IOException, WcException;
}
