package oracle.webdb.wcs.resource.omniportlet;

import java.util.ListResourceBundle;

/**
 * The localized version of {@link OmniPortletStudioResourceBundle}
 */
public class OmniPortletStudioResourceBundle_da extends ListResourceBundle
{
   /**
    * Chosen by ResourceBundle.getBundle through the "_da" name suffix for locales whose language
    * is "da".
    */
   public Object[][] getContents() {
    return contents;
  }
  /**
   * Keys must match the base bundle exactly; a key missing here silently falls back to the English
   * text. Strings joined with + become a single value, so spaces at each join end up in the
   * displayed text.
   */
  final static Object[][] contents = {

          //DOCUMENT: X: Oracle portal portlet type- OmniPortlet
          {"OMNIPORTLET_STUDIO_HEADER","Webside"},

          //DOCUMENT: XX: Instructions for how to create a new clip
          {"OMNIPORTLET_STUDIO_HEADER_INSTR","Klik på \"Start\" for at angive et nyt udklip."},

          //DOCUMENT: XX: Web clipping attribute name
          {"OMNIPORTLET_STUDIO_CLIP_ATTRIBUTES","Udklipsattributter"},

          // DOCUMENT: X:  Web clipping parameter name
          {"OMNIPORTLET_STUDIO_CLIP_PARAMETERS","Udklipsparametre"},

          //DOCUMENT: X: Web clipping parameter instructions
          {"OMNIPORTLET_STUDIO_CLIP_PARAMETERS_INSTR", "Når portlet'en vises, sendes følgende værdier til de viste URL'er "
                                                      +" i rækkefølge. Du kan vælge, at URL-parametre skal være udklipsparametre,"
                                                      +" så de kan ændres."},

          //DOCUMENT: X: A URL extracted from the class FORM action attribute
          {"OMNIPORTLET_STUDIO_URL_PARAMETER","URL-parameter"},

          //DOCUMENT: X: A question asking whether a URL input is a clipping parameter
          {"OMNIPORTLET_STUDIO_CLIP_PARAMETER_Q","Udklipsparameter?"},

          //DOCUMENT: X: A header for an input of a clipping parameter
          {"OMNIPORTLET_STUDIO_CLIP_INPUT_NAME","Navn"},

          //DOCUMENT: X: A header for an input of a clipping parameter
          {"OMNIPORTLET_STUDIO_CLIP_INPUT_VALUE","Værdi"},

          //DOCUMENT: XX: Header for a section of the Web clipping tool bar
          {"OMNIPORTLET_STUDIO_DATA_HEADER","Data"},

          //DOCUMENT: X: Instructions for selecting the clipped data
          {"OMNIPORTLET_STUDIO_DATA_INSTR",     "Brug til identificering af en datacelle. Brug derefter knapperne \"Flere\" og \"Færre\" "
                                              + "til udvidelse af dit valg, så det inkluderer flere eller færre data i udklippet. "
                                              + "Klik på knappen \"Fortsæt\" på værktøjslinjen Webudklip."},

          //DOCUMENT: X: A message that appears next to the help button after a data source has been specified.
          {"OMNIPORTLET_STUDIO_HELP_BRANDING", "Datakilde for Oracle Application Server Portal OmniPortlet-webside"},

  };

}
