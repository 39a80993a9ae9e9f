// Stand-in for the host framework's DefaultVariableBuilder: the default statistics builder.
package oracle.portal.wcs.util.stats;

public class DefaultVariableBuilder implements VariableBuilder
{
}
