// Stand-in for the host framework's VariableBuilder: builds the engine's statistics variables.
package oracle.portal.wcs.util.stats;

public interface VariableBuilder
{
}
