package oracle.webdb.wcs.resource.omniportlet;

import java.util.ListResourceBundle;

/**
 * The localized version of {@link OmniPortletStudioResourceBundle}
 */
public class OmniPortletStudioResourceBundle_de extends ListResourceBundle
{
   /**
    * Chosen by ResourceBundle.getBundle through the "_de" name suffix for locales whose language
    * is "de".
    */
   public Object[][] getContents() {
    return contents;
  }
  /**
   * Keys must match the base bundle exactly; an absent or misspelled key falls back to the English
   * text without any error. Strings joined with + form a single value, so spaces at each join are
   * part of what is shown.
   */
  final static Object[][] contents = {

          //DOCUMENT: X: Oracle portal portlet type- OmniPortlet
          {"OMNIPORTLET_STUDIO_HEADER","Webseite"},

          //DOCUMENT: XX: Instructions for how to create a new clip
          {"OMNIPORTLET_STUDIO_HEADER_INSTR","Klicken Sie auf \"Start\", um ein neues Clipping anzugeben."},

          //DOCUMENT: XX: Web clipping attribute name
          {"OMNIPORTLET_STUDIO_CLIP_ATTRIBUTES","Clipping-Attribute"},

          // DOCUMENT: X:  Web clipping parameter name
          {"OMNIPORTLET_STUDIO_CLIP_PARAMETERS","Clipping-Parameter"},

          //DOCUMENT: X: Web clipping parameter instructions
          {"OMNIPORTLET_STUDIO_CLIP_PARAMETERS_INSTR", "Wenn das Portlet angezeigt wird, werden folgende Werte an die URLs in der Reihenfolge "
                                                      +"ihrer Auflistung gesendet. Sie können festlegen, dass die URL-Parameter als "
                                                      +"Clipping-Parameter fungieren und geändert werden können."},

          //DOCUMENT: X: A URL extracted from the class FORM action attribute
          {"OMNIPORTLET_STUDIO_URL_PARAMETER","URL-Parameter"},

          //DOCUMENT: X: A question asking whether a URL input is a clipping parameter
          {"OMNIPORTLET_STUDIO_CLIP_PARAMETER_Q","Clipping-Parameter?"},

          //DOCUMENT: X: A header for an input of a clipping parameter
          {"OMNIPORTLET_STUDIO_CLIP_INPUT_NAME","Name"},

          //DOCUMENT: X: A header for an input of a clipping parameter
          {"OMNIPORTLET_STUDIO_CLIP_INPUT_VALUE","Wert"},

          //DOCUMENT: XX: Header for a section of the Web clipping tool bar
          {"OMNIPORTLET_STUDIO_DATA_HEADER","Daten"},

          //DOCUMENT: X: Instructions for selecting the clipped data
          {"OMNIPORTLET_STUDIO_DATA_INSTR",     "Kennzeichnet eine Datenzelle. Klicken Sie anschließend auf die Schaltflächen \"Mehr\" und "
                                              + "\"Weniger\", um das Datenvolumen im Clipping zu erweitern oder zu reduzieren."
                                              + " Klicken Sie anschließend in der Web-Clipping-Symbolleiste auf \"Weiter\"."},

          //DOCUMENT: X: A message that appears next to the help button after a data source has been specified.
          {"OMNIPORTLET_STUDIO_HELP_BRANDING", "Datenquelle der Webseite für Oracle Application Server Portal OmniPortlet"},
 };
}
