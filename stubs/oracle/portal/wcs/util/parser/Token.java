// Stand-in for the host framework's Token: one piece of a parsed page; toString gives its text.
package oracle.portal.wcs.util.parser;

public interface Token
{
  int getType();
}
