// Stand-in for the portal's PreferenceDataObject: a portal user's stored preferences.
package oracle.portal.provider.v2.preference;

import java.io.IOException;
import java.io.InputStream;

public interface PreferenceDataObject
{
  void read(InputStream in) throws IOException;
}
