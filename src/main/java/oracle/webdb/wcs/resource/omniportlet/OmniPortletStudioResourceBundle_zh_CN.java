/*
 * Supplies the zh_CN (Simplified Chinese, China) versions of the same OMNIPORTLET_STUDIO_ keys as
 * a ListResourceBundle. ResourceBundle.getBundle tries this class before a _zh bundle and then the
 * base name, so keys absent here fall back along that chain.
 */
package oracle.webdb.wcs.resource.omniportlet;

import java.util.ListResourceBundle;

public class OmniPortletStudioResourceBundle_zh_CN extends ListResourceBundle
{
    /**
     * Returns the same static array on every call rather than a new one; the base class builds its
     * lookup from it.
     */
    public Object[][] getContents() { return contents; }

    /**
     * Rows are key and value pairs whose keys must match those the studio code asks for, since a
     * lookup for a key found in no bundle of the chain throws MissingResourceException. Embedded
     * quote characters are kept as literal text.
     */
    static final Object[][] contents = new Object[][] {
      { "OMNIPORTLET_STUDIO_HEADER", "Web \u9875" },
      { "OMNIPORTLET_STUDIO_HEADER_INSTR", "\u5355\u51fb \"\u5f00\u59cb\" \u6307\u5b9a\u65b0\u7684\u526a\u8f91\u3002" },
      { "OMNIPORTLET_STUDIO_CLIP_ATTRIBUTES", "\u526a\u8f91\u5c5e\u6027" },
      { "OMNIPORTLET_STUDIO_CLIP_PARAMETERS", "\u526a\u8f91\u53c2\u6570" },
      { "OMNIPORTLET_STUDIO_CLIP_PARAMETERS_INSTR", 
            "\u663e\u793a portlet \u65f6, \u5c06\u628a\u4ee5\u4e0b\u503c\u63d0\u4ea4\u5230\u6309\u987a\u5e8f\u5217\u51fa\u7684 URL\u3002\u60a8\u53ef\u4ee5\u9009\u62e9\u8981\u6210\u4e3a\u526a\u8f91\u53c2\u6570\u7684 URL \u53c2\u6570, \u4ee5\u4fbf\u5bf9\u5b83\u4eec\u8fdb\u884c\u66f4\u6539\u3002" },
      { "OMNIPORTLET_STUDIO_URL_PARAMETER", "URL \u53c2\u6570" },
      { "OMNIPORTLET_STUDIO_CLIP_PARAMETER_Q", "\u526a\u8f91\u53c2\u6570?" },
      { "OMNIPORTLET_STUDIO_CLIP_INPUT_NAME", "\u540d\u79f0" },
      { "OMNIPORTLET_STUDIO_CLIP_INPUT_VALUE", "\u503c" },
      { "OMNIPORTLET_STUDIO_DATA_HEADER", "\u6570\u636e" },
      { "OMNIPORTLET_STUDIO_DATA_INSTR", 
            "\u7528\u4e8e\u6807\u8bc6\u6570\u636e\u5355\u5143\u683c\u3002\u7136\u540e, \u4f7f\u7528 \"\u66f4\u591a\" \u548c \"\u66f4\u5c11\" \u6309\u94ae\u53ef\u4ee5\u6269\u5c55\u60a8\u7684\u9009\u62e9, \u4ee5\u4fbf\u5728\u526a\u8f91\u4e2d\u5305\u542b\u66f4\u591a\u6216\u66f4\u5c11\u7684\u6570\u636e\u3002\u5b8c\u6210\u540e, \u8bf7\u5355\u51fb\u201cWeb \u526a\u8f91\u201d\u5de5\u5177\u680f\u4e0a\u7684 \"\u7ee7\u7eed\" \u6309\u94ae\u3002" },
      { "OMNIPORTLET_STUDIO_HELP_BRANDING", "Oracle Application Server Portal OmniPortlet Web \u9875\u6570\u636e\u6e90"  }
    };
}
