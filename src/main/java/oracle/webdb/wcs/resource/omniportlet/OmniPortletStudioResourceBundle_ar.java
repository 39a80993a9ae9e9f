package oracle.webdb.wcs.resource.omniportlet;

import java.util.ListResourceBundle;

/**
 * The localized version of {@link OmniPortletStudioResourceBundle},
 * for the language with code "ar".
 */
public class OmniPortletStudioResourceBundle_ar extends ListResourceBundle
{
   /**
    * ResourceBundle.getBundle selects this class by its "_ar" name suffix for locales whose
    * language is "ar".
    */
   public Object[][] getContents() {
    return contents;
  }
  /**
   * Keys must match the base bundle exactly; a missing or misspelled key is not an error, the
   * lookup simply falls back to the English text. Pieces joined with + form one string, so spacing
   * at each break belongs to the text.
   */
  final static Object[][] contents = {
          //DOCUMENT: X: Oracle portal portlet type- OmniPortlet
          {"OMNIPORTLET_STUDIO_HEADER","صفحة الويب"},

          //DOCUMENT: XX: Instructions for how to create a new clip
          {"OMNIPORTLET_STUDIO_HEADER_INSTR","انقر على \"بداية\" لتحديد مقطع جديد."},

          //DOCUMENT: XX: Web clipping attribute name
          {"OMNIPORTLET_STUDIO_CLIP_ATTRIBUTES","سمات القطع"},

          // DOCUMENT: X:  Web clipping parameter name
          {"OMNIPORTLET_STUDIO_CLIP_PARAMETERS", "معلمات القطع" },

          //DOCUMENT: X: Web clipping parameter instructions
          {"OMNIPORTLET_STUDIO_CLIP_PARAMETERS_INSTR", "عند عرض المدخلياتم عرض القيم التالية لعناوين URL " +
                                                       "المعروضة في التسلسل. ويمكن اختيار تحويل معلمات عناوين " +
                                                       "URL لتصبح معلمات قطع حتى يتسنى تغييرها."},

          //DOCUMENT: X: A URL extracted from the class FORM action attribute
          {"OMNIPORTLET_STUDIO_URL_PARAMETER","معلمة URL"},

          //DOCUMENT: X: A question asking whether a URL input is a clipping parameter
          {"OMNIPORTLET_STUDIO_CLIP_PARAMETER_Q","هل تريد قطع المعلمة؟"},

          //DOCUMENT: X: A header for an input of a clipping parameter
          {"OMNIPORTLET_STUDIO_CLIP_INPUT_NAME","الاسم"},

          //DOCUMENT: X: A header for an input of a clipping parameter
          {"OMNIPORTLET_STUDIO_CLIP_INPUT_VALUE","القيمة"},

          //DOCUMENT: XX: Header for a section of the Web clipping tool bar
          {"OMNIPORTLET_STUDIO_DATA_HEADER","البيانات"},

          //DOCUMENT: X: Instructions for selecting the clipped data
          {"OMNIPORTLET_STUDIO_DATA_INSTR", "يُستخدم لتعريف خلية بيانات. " +
                                            "ثم يمكن استخدام الزرين \"المزيد\" و\"أقل\" لتوسيع نطاق التحديد " +
                                            "بحيث يتضمن بيانات أكثر أو أقل داخل المقطع. " +
                                            "عند الانتهاء، انقر على الزر \"استمرار\" الموجود في شريط أدوات Web Clipping."},

          //DOCUMENT: X: A message that appears next to the help button after a data source has been specified.
          {"OMNIPORTLET_STUDIO_HELP_BRANDING", "مصدر بيانات صفحة ويب Oracle Application Server Portal OmniPortlet"},

  };
}
