/*
 * A text element laid out with style 0 and the given content when it is built.
 */
package unnamed;

public class MessageLabel extends AlignedText {
    public MessageLabel(String content) {
        styleId=0;
        layoutText((DisplayConfig)ScreenManager.styles.createComponent(styleId), content);
    }
}
