/*
 * A text element laid out once with style 26 and the given content, and marked focused.
 */
package unnamed;

public class LoadingMessage extends AlignedText {
    public LoadingMessage(String content) {
        styleId=26;
        layoutText((DisplayConfig)ScreenManager.styles.createComponent(26), content);
        focused=true;
    }
}
