package unnamed;

/**
 * Text helpers for the screens and the request fields.
 */
public class TextUtil {

    /**
     * Escapes the characters that would break a '<' field of a request.
     */
    public static String escapeXml(String text) {
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * " (text)", or "" for null.
     */
    public static String wrapInParens(String text) {
        return text == null ? "" : " (" + text + ")";
    }

    /**
     * The unit after a field label, as in "MIN [EUR]".
     */
    public static String formatUnit(String unit) {
        return " [" + unit + "]";
    }
}
