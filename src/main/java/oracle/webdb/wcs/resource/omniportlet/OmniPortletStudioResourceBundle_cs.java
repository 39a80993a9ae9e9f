package oracle.webdb.wcs.resource.omniportlet;

import java.util.ListResourceBundle;

/**
 * The localized version of {@link OmniPortletStudioResourceBundle},
 * for the language with the code "cs".
 */
public class OmniPortletStudioResourceBundle_cs extends ListResourceBundle
{
   /**
    * Chosen by ResourceBundle.getBundle through the "_cs" name suffix for locales whose language
    * is "cs".
    */
   public Object[][] getContents() {
    return contents;
  }
  /**
   * Keys must match the base bundle exactly; any key absent here resolves to the English text
   * instead of failing. Strings joined with + become a single value, so spaces at the joins are
   * part of the displayed text.
   */
  final static Object[][] contents = {
          //DOCUMENT: X: Oracle portal portlet type- OmniPortlet
          {"OMNIPORTLET_STUDIO_HEADER","Stránka WWW"},

          //DOCUMENT: XX: Instructions for how to create a new clip
          {"OMNIPORTLET_STUDIO_HEADER_INSTR","Klepnutím na tlačítko \"Start\" zadejte nový výřez."},

          //DOCUMENT: XX: Web clipping attribute name
          {"OMNIPORTLET_STUDIO_CLIP_ATTRIBUTES","Atributy výřezu"},

          // DOCUMENT: X:  Web clipping parameter name
          {"OMNIPORTLET_STUDIO_CLIP_PARAMETERS", "Parametry výřezu" },

          //DOCUMENT: X: Web clipping parameter instructions
          {"OMNIPORTLET_STUDIO_CLIP_PARAMETERS_INSTR",  "Je-li portlet zobrazen, budou na vypsané adresy URL postupně odeslány "
                                                       + "následující hodnoty. Za parametry výřezu můžete zvolit parametry adresy URL, "
                                                       + "aby je bylo možné měnit."},

          //DOCUMENT: X: A URL extracted from the class FORM action attribute
          {"OMNIPORTLET_STUDIO_URL_PARAMETER","Parametr adresy URL "},

          //DOCUMENT: X: A question asking whether a URL input is a clipping parameter
          {"OMNIPORTLET_STUDIO_CLIP_PARAMETER_Q","Parametr výřezu?"},

          //DOCUMENT: X: A header for an input of a clipping parameter
          {"OMNIPORTLET_STUDIO_CLIP_INPUT_NAME","Název"},

          //DOCUMENT: X: A header for an input of a clipping parameter
          {"OMNIPORTLET_STUDIO_CLIP_INPUT_VALUE","Hodnota"},

          //DOCUMENT: XX: Header for a section of the Web clipping tool bar
          {"OMNIPORTLET_STUDIO_DATA_HEADER","Data"},

          //DOCUMENT: X: Instructions for selecting the clipped data
          {"OMNIPORTLET_STUDIO_DATA_INSTR",     "Použijte k označení datové buňky. Poté použijte tlačítko \"Více\" a \"Méně\" "
                                              + "k rozšíření svého výběru tak, aby výřez obsahoval více či méně dat. "
                                              + "Jakmile budete hotovi, klepněte na tlačítko \"Pokračovat\" umístěné v panelu nástrojů webového výřezu."},

          //DOCUMENT: X: A message that appears next to the help button after a data source has been specified.
          {"OMNIPORTLET_STUDIO_HELP_BRANDING", "Oracle Application Server Portal - datový zdroj webové stránky OmniPortlet"},
  };
}
