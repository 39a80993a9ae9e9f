// Stand-in for the host framework's ClientMessagesUtil: the host's messages for its pages, in
// English only here; null for a key that the host has no message for.
package oracle.portal.wcs.client;

import java.util.Locale;

public class ClientMessagesUtil
{
  private static final String[][] MESSAGES = {
    { "PROVIDER_EDIT_PARAMETRIZING_INDEX", "Index" },
    { "PROVIDER_EDIT_PARAMETRIZING_URL", "URL" },
    { "PROVIDER_EDIT_PARAMETRIZING_PARAMETER", "Parameter" },
    { "PROVIDER_EDIT_PARAMETRIZING_CUSTOMIZABLE", "Customizable?" },
    { "PROVIDER_EDIT_PARAMETRIZING_NAME", "Display Name" },
    { "PROVIDER_EDIT_PARAMETRIZING_VALUE", "Default Value" },
    { "WIRELESS_STUDIO_SAVE_FAILED", "The clipping could not be saved: {0}" } };

  public static String getMessage(Locale locale, String szKey)
  {
    for (int i = 0; i < MESSAGES.length; i++)
      if (MESSAGES[i][0].equals(szKey))
        return MESSAGES[i][1];
    return null;
  }
}
