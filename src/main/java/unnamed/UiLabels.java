package unnamed;

/**
 * Labels of the soft keys under the character picker and the popup menu.
 */
public class UiLabels {
    public static String selectLabel = Resources.getString("menu.label.select");
    public static String backLabel = Resources.getString("menu.label.back");
    public static String headerLabel = Resources.getString("menu&footer.label.header");
    public static String footerLabel = headerLabel;

    /**
     * The lower-case letters that have an upper-case form 32 below them.
     */
    public static boolean isAllowedChar(char c) {
        return (c >= 'a' && c <= 'z') || (c >= '\u00e0' && c <= '\u00fe' && c != '\u00f7');
    }
}
