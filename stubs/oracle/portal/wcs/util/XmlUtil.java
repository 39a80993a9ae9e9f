// Stand-in for the host framework's XmlUtil: DOM helpers over the JDK's DOM, XPath and
// transformer. A path is an XPath expression evaluated from the node given.
package oracle.portal.wcs.util;

import java.io.File;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtil
{
  public static Document parseDocumentOld(File f) throws Exception
  {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f);
  }

  public static void printDocument(Document doc, Writer out) throws Exception
  {
    TransformerFactory.newInstance().newTransformer().transform(
      new DOMSource(doc), new StreamResult(out));
  }

  public static Node getFirstNode(Document doc, String szTag)
  {
    return doc.getElementsByTagName(szTag).item(0);
  }

  public static String getFirstNodeText(Document doc, String szTag)
  {
    Node n = getFirstNode(doc, szTag);
    return n == null ? null : n.getTextContent();
  }

  public static NodeList selectNodes(Node n, String szPath) throws Exception
  {
    return (NodeList) XPathFactory.newInstance().newXPath().evaluate(
      szPath, n, XPathConstants.NODESET);
  }

  public static Node selectSingleNode(Node n, String szPath) throws Exception
  {
    return selectNodes(n, szPath).item(0);
  }

  public static String getSingleNodeText(Node n, String szPath) throws Exception
  {
    Node nText = selectSingleNode(n, szPath);
    return nText == null ? null : nText.getTextContent();
  }

  public static void setSingleNodeText(Node n, Document doc, String szPath, String szText)
    throws Exception
  {
    selectSingleNode(n, szPath).setTextContent(szText);
  }

  /**
   * Null when the node or the attribute is missing.
   */
  public static String getNodeAttribute(Node n, String szName)
  {
    if (n == null || !((Element) n).hasAttribute(szName))
      return null;
    return ((Element) n).getAttribute(szName);
  }

  public static void setNodeAttribute(Node n, Document doc, String szName, String szValue)
  {
    ((Element) n).setAttribute(szName, szValue);
  }

  public static Node createNode(Document doc, String szTag, String szText)
  {
    Node n = doc.createElement(szTag);
    n.setTextContent(szText);
    return n;
  }

  /**
   * Removes the first node at the path, if there is one.
   */
  public static void removeNode(Node n, String szPath) throws Exception
  {
    Node nOld = selectSingleNode(n, szPath);
    if (nOld != null)
      nOld.getParentNode().removeChild(nOld);
  }

  public static Node adoptNode(Document doc, Node n)
  {
    return doc.adoptNode(n);
  }

  /**
   * A copy, owned by docTo, of the first node at the path in docFrom; null when there is none.
   */
  public static Node copyNode(Document docFrom, Document docTo, String szPath) throws Exception
  {
    Node n = selectSingleNode(docFrom, szPath);
    return n == null ? null : docTo.importNode(n, true);
  }
}
