/*
 * Paged list in style 1014 whose visible row count is recomputed from an available height.
 */
package unnamed;

public class ScrollScreen extends PagedList
{

    public ScrollScreen()
    {
        styleId = 1014;
        IconItem data = (IconItem) Globals.styles.createComponent(styleId);
        load(data);
    }

    public void onHide()
    {
    }

    public void onShow()
    {
    }

    /**
     * Example: newHeight 200, headerHeight 20 and paddings of 10 and 10 leave 160; with
     * footerHeight 20 and rowHeight 20, (160 - 20) / 20 = 7, so visibleCount is 8 and scrollBase
     * is 7. When the footer alone exceeds the space, the height and visible count drop to 0.
     */
    public void scrollTo(int newHeight)
    {
        // The top and bottom paddings are subtracted from the height.
        int adjustedHeight = newHeight - headerHeight - topPadding - bottomPadding;
        if (footerHeight <= adjustedHeight)
        {
            int linesCount = adjustedHeight;
            contentHeight = linesCount;
            linesCount = contentHeight - footerHeight;
            linesCount = linesCount / rowHeight;
            visibleCount = linesCount + 1;
            linesCount = visibleCount - 1;
            scrollBase = linesCount;
            updateHeight();
        }
        else
        {
            contentHeight = 0;
            visibleCount = 0;
        }
    }
}
