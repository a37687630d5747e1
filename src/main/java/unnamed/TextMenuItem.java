package unnamed;

/**
 * A row of a choice list; the chosen row is shown checked.
 */
public class TextMenuItem extends BaseItemForm {

    public TextMenuItem(String text, int width) {
        styleId = 1009;
        contentWidth = width;
        init((TextStyle) ScreenManager.styles.createComponent(styleId), text);
    }
}
