package unnamed;

/**
 * A row with a check box and its label.
 */
public class CheckItem extends BaseItemForm {

    public CheckItem(String text) {
        styleId = 1009;
        contentWidth = PercentScale.scaleWidth(100);
        init((TextStyle) ScreenManager.styles.createComponent(styleId), text);
    }
}
