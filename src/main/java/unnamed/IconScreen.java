/*
 * Shows a paged list in style 1012 with one entry visible at a time, where back and forward step
 * it through moveUp and moveDown. Losing focus stops the selected item before focused is cleared.
 */
package unnamed;

public class IconScreen extends PagedList implements Selectable
{

    public IconScreen(ScreenForm parent)
    {
        // Style 1012 must be an IconItem. One choice shows at a time.
        styleId = 1012;
        IconItem data = (IconItem) Globals.styles.createComponent(styleId);
        load(data);
        visibleCount = 1;
    }

    public void onHide()
    {
    }

    public void onShow()
    {
    }

    public void onBack(Widget context)
    {
        moveUp(context);
    }

    public void onForward(Widget context)
    {
        moveDown(context);
    }

    public void select()
    {
        focused = true;
    }

    public void deselect()
    {
        stopItem(getSelected());
        focused = false;
    }
}
