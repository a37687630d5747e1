package unnamed;

/**
 * A row of the plain lists (help topics, setup and sites).
 */
public class TitleItem extends BaseItemForm {

    public TitleItem(String text, int width) {
        styleId = 3;
        contentWidth = width;
        init((TextStyle) ScreenManager.styles.createComponent(styleId), text);
    }
}
