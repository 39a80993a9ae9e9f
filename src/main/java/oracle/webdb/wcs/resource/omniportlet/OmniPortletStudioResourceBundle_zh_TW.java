/*
 * Supplies the zh_TW (Traditional Chinese, Taiwan) strings for the OMNIPORTLET_STUDIO_ keys as a
 * ListResourceBundle. ResourceBundle.getBundle picks it by the class-name suffix when the
 * requested locale is zh_TW, and keys not given here come from the parent bundles, ending at the
 * base name.
 */
package oracle.webdb.wcs.resource.omniportlet;

import java.util.ListResourceBundle;

public class OmniPortletStudioResourceBundle_zh_TW extends ListResourceBundle
{
    /**
     * The array is returned as is; ListResourceBundle copies its pairs into a lookup table the
     * first time a key is requested.
     */
    public Object[][] getContents() { return contents; }

    /**
     * Every row is a two-element key and value pair, and neither element may be null because
     * loading the table would throw NullPointerException. Values are written with Unicode escapes,
     * which the compiler turns into characters.
     */
    static final Object[][] contents = new Object[][] {
      { "OMNIPORTLET_STUDIO_HEADER", "\u7db2\u9801" },
      { "OMNIPORTLET_STUDIO_HEADER_INSTR", "\u6309\u4e00\u4e0b\u300c\u958b\u59cb\u300d\u4f86\u6307\u5b9a\u65b0\u7684\u526a\u8f2f." },
      { "OMNIPORTLET_STUDIO_CLIP_ATTRIBUTES", "\u526a\u8f2f\u5c6c\u6027" },
      { "OMNIPORTLET_STUDIO_CLIP_PARAMETERS", "\u526a\u8f2f\u53c3\u6578" },
      { "OMNIPORTLET_STUDIO_CLIP_PARAMETERS_INSTR", 
            "\u7576\u5165\u53e3\u7db2\u7ad9\u61c9\u7528\u7a0b\u5f0f\u986f\u793a\u6642, \u7cfb\u7d71\u6703\u4f9d\u5e8f\u5c07\u4e0b\u5217\u503c\u9001\u5230\u5217\u51fa\u7684 URL. \u60a8\u53ef\u4ee5\u9078\u64c7\u8b93\u300cURL \u53c3\u6578\u300d\u4f5c\u70ba\u300c\u526a\u8f2f\u53c3\u6578\u300d, \u9019\u6a23\u5c31\u53ef\u4ee5\u8b8a\u66f4\u9019\u4e9b\u53c3\u6578." },
      { "OMNIPORTLET_STUDIO_URL_PARAMETER", "URL \u53c3\u6578" },
      { "OMNIPORTLET_STUDIO_CLIP_PARAMETER_Q", "\u8981\u4f5c\u70ba\u526a\u8f2f\u53c3\u6578?" },
      { "OMNIPORTLET_STUDIO_CLIP_INPUT_NAME", "\u540d\u7a31" },
      { "OMNIPORTLET_STUDIO_CLIP_INPUT_VALUE", "\u503c" },
      { "OMNIPORTLET_STUDIO_DATA_HEADER", "\u8cc7\u6599" },
      { "OMNIPORTLET_STUDIO_DATA_INSTR", 
            "\u7528\u4f86\u8b58\u5225\u4e00\u500b\u5132\u5b58\u683c\u7684\u8cc7\u6599. \u7136\u5f8c\u4f7f\u7528\u300c\u66f4\u591a\u300d\u548c\u300c\u66f4\u5c11\u300d\u6309\u9215\u4f86\u8abf\u6574\u60a8\u7684\u9078\u64c7\u9805\u76ee, \u5728\u526a\u8f2f\u5167\u5305\u62ec\u66f4\u591a\u6216\u66f4\u5c11\u7684\u8cc7\u6599. \u7576\u60a8\u5b8c\u6210\u5f8c, \u8acb\u6309\u4e00\u4e0b\u300cWeb \u526a\u8f2f\u300d\u5de5\u5177\u5217\u4e2d\u7684\u300c\u7e7c\u7e8c\u300d\u6309\u9215." },
      { "OMNIPORTLET_STUDIO_HELP_BRANDING", "Oracle Application Server \u5165\u53e3\u7db2\u7ad9 OmniPortlet \u7db2\u9801\u8cc7\u6599\u4f86\u6e90"  }
    };
}
