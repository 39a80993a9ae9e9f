// Stand-in for the host framework's WcProviderEngine: the engine of the provider, whose
// repository is the WcEngine's.
package oracle.portal.wcs.engine;

public class WcProviderEngine extends WcEngine
{
}
