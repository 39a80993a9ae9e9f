/*
 * Supplies Turkish-locale display strings keyed by OMNIPORTLET_STUDIO_ names as a
 * ListResourceBundle, which ResourceBundle.getBundle selects through the _tr suffix of the class
 * name. A key missing here is looked up in the parent bundles of the locale chain.
 */
package oracle.webdb.wcs.resource.omniportlet;

import java.util.ListResourceBundle;

public class OmniPortletStudioResourceBundle_tr extends ListResourceBundle
{
    /**
     * Hands back the shared static array itself; ListResourceBundle reads it once to build its key
     * lookup.
     */
    public Object[][] getContents() { return contents; }

    /**
     * Each row pairs a String key with its value, and a null key or value makes ListResourceBundle
     * throw NullPointerException when it loads the table. Escaped double quotes inside a value
     * become part of the shown text, and Unicode escapes keep the source ASCII.
     */
    static final Object[][] contents = new Object[][] {
      { "OMNIPORTLET_STUDIO_HEADER", "Web Sayfas\u0131" },
      { "OMNIPORTLET_STUDIO_HEADER_INSTR", "Yeni k\u0131rpma belirlemek i\u00e7in \"Ba\u015flat\" se\u00e7ene\u011fine t\u0131klay\u0131n." },
      { "OMNIPORTLET_STUDIO_CLIP_ATTRIBUTES", "K\u0131rma \u00d6zellikleri" },
      { "OMNIPORTLET_STUDIO_CLIP_PARAMETERS", "K\u0131rpma Parametreleri" },
      { "OMNIPORTLET_STUDIO_CLIP_PARAMETERS_INSTR", 
            "Portlet g\u00f6r\u00fcnt\u00fclendi\u011finde, a\u015fa\u011f\u0131daki de\u011ferler s\u0131ral\u0131 olarak listelenen URL'lere g\u00f6nderilir. De\u011fi\u015ftirilebilmesi i\u00e7in URL Parametrelerini, K\u0131rpma Parametreleri olarak se\u00e7ebilirsiniz." },
      { "OMNIPORTLET_STUDIO_URL_PARAMETER", "URL Parametresi" },
      { "OMNIPORTLET_STUDIO_CLIP_PARAMETER_Q", "K\u0131rpma Parametresi mi?" },
      { "OMNIPORTLET_STUDIO_CLIP_INPUT_NAME", "Ad\u0131" },
      { "OMNIPORTLET_STUDIO_CLIP_INPUT_VALUE", "De\u011fer" },
      { "OMNIPORTLET_STUDIO_DATA_HEADER", "Veri" },
      { "OMNIPORTLET_STUDIO_DATA_INSTR", 
            "H\u00fccre verilerini belirlemek i\u00e7in kullan\u0131l\u0131r. Sonra da k\u0131rpmaya veri eklemek veya \u00e7\u0131karmak \u00fczere se\u00e7iminizi geni\u015fletmek i\u00e7in \"Daha \u00c7ok\" ve \"daha Az\" d\u00fc\u011fmelerini kullan\u0131n. \u0130\u015finiz bitti\u011finde, Web K\u0131rpma ara\u00e7 \u00e7ubu\u011fundaki \"Devam\" d\u00fc\u011fmesine t\u0131klay\u0131n." },
      { "OMNIPORTLET_STUDIO_HELP_BRANDING", "Oracle Application Server Portal OmniPortlet Web Sayfas\u0131 Veri Kayna\u011f\u0131"  }
    };
}
