package unnamed;

/**
 * ItemForm is a selectable text item with its own style
 */
public class ItemForm extends BaseItemForm
{

    public ItemForm(String text, int _width)
    {
        // contentWidth is set before init because init wraps the text to it.
        styleId = 1013;
        contentWidth = _width;
        init((TextStyle)ScreenManager.styles.createComponent(styleId), text);
    }


}
