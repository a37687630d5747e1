package unnamed;

/**
 * The banner with the screen's title at the top of the display.
 */
public class MessageScreen extends AlignedText {

    public MessageScreen(String text) {
        styleId = 1017;
        layoutText((DisplayConfig) ScreenManager.styles.createComponent(styleId), text);
    }
}
