/*
 * Lays out the given value with display style 1002, whose width is first set to the width
 * argument.
 */
package unnamed;

/**
 * Text displayed on forms
 */

public class TextNoticeAlert extends AlignedText {
    
    public TextNoticeAlert( String value, int width) {
        styleId = 1002;
        DisplayConfig dialogTheme = (DisplayConfig) ScreenManager.styles.createComponent(styleId);
        dialogTheme.setWidth(width);
        layoutText(dialogTheme, value);
    }
    
}
