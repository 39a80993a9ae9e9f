package oracle.webdb.wcs.resource.omniportlet;

import java.util.ListResourceBundle;

/**
 * Holds English-language string constants for the OmniPortlet Studio
 * Web page data source.
 * */
public class OmniPortletStudioResourceBundle extends ListResourceBundle
{
  /**
   * Returns the shared static table itself; ListResourceBundle builds its key lookup from it, so
   * rows should not be changed at run time.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a key and its English text. This is the base bundle: lookups fall back to it when
   * a localized class lacks a key or none exists for the locale, so every key callers use must
   * appear here. Pieces joined with + form one string, so spacing at each break is part of the
   * text.
   */
  static final Object[][] contents = {
          //DOCUMENT: X: Omniportlet name
          {"OMNIPORTLET_STUDIO_HEADER","Web Page"},

          //DOCUMENT: XX: Instructions for how to create a new clip
          {"OMNIPORTLET_STUDIO_HEADER_INSTR","Click \"Start\" to specify a new clipping."},

          //DOCUMENT: XX: Web clipping attribute name
          {"OMNIPORTLET_STUDIO_CLIP_ATTRIBUTES","Clipping Attributes"},

          // DOCUMENT: X:  Web clipping parameter name
          {"OMNIPORTLET_STUDIO_CLIP_PARAMETERS","Clipping Parameters"},

          //DOCUMENT: X: Web clipping parameter instructions
          {"OMNIPORTLET_STUDIO_CLIP_PARAMETERS_INSTR", "When the portlet is displayed, the following values will be submitted to the URLs listed in sequence. " +
                                                       "You can choose URL Parameters to be Clipping Parameters so that they can be changed."},

          //DOCUMENT: X: A URL extracted from the class FORM action attribute
          {"OMNIPORTLET_STUDIO_URL_PARAMETER","URL Parameter"},

          //DOCUMENT: X: A question asking whether a URL input is a clipping parameter
          {"OMNIPORTLET_STUDIO_CLIP_PARAMETER_Q","Clipping Parameter?"},

          //DOCUMENT: X: A header for an input of a clipping parameter
          {"OMNIPORTLET_STUDIO_CLIP_INPUT_NAME","Name"},

          //DOCUMENT: X: A header for an input of a clipping parameter
          {"OMNIPORTLET_STUDIO_CLIP_INPUT_VALUE","Value"},

          //DOCUMENT: XX: Header for a section of the Web clipping tool bar
          {"OMNIPORTLET_STUDIO_DATA_HEADER","Data"},

          //DOCUMENT: X: Instructions for selecting the clipped data
          {"OMNIPORTLET_STUDIO_DATA_INSTR", "Use to identify a cell of data. Then use the \"More\" and \"Less\" buttons to expand your selection to " +
                                            "include more or less data within the clipping. When you have finished click the \"Continue\" button in the Web" +
                                            " Clipping toolbar."},

          //DOCUMENT: X: A message that appears next to the help button after a data source has been specified.
          {"OMNIPORTLET_STUDIO_HELP_BRANDING", "Oracle Application Server Portal OmniPortlet Web Page Data Source"},
  };

}
