/*
 * Splits a locale code into language, country and variant by fixed character positions. The
 * constructor is private, so getCurrent is the only way to build one.
 */
package unnamed;

/**
 * The device locale from the microedition.locale property, such as "de" or "de-DE".
 */
public class LocaleInfo {
    private String language = "en";
    private String country = "";
    private String variant = "";

    private LocaleInfo(String code) {
        // A code shorter than 2 keeps "en"; "de-DE" gives language "de" and country "DE".
        if (code.length() >= 2) {
            language = code.substring(0, 2);
        }
        if (code.length() >= 5) {
            // The separator at index 2 is skipped without being checked. "de-DE-x" gives variant
            // "x".
            country = code.substring(3, 5);
        }
        if (code.length() > 6) {
            variant = code.substring(6);
        }
    }

    public static LocaleInfo getCurrent() {
        return new LocaleInfo(getLocaleCode());
    }

    /**
     * "en" when the platform names no locale.
     */
    public static String getLocaleCode() {
        String code = System.getProperty("microedition.locale");
        return code == null ? "en" : code;
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    public String getVariant() {
        return variant;
    }
}
