package unnamed;

/**
 * Style of the scrolled picture view: view width and height, the step of each scroll, the scroll
 * bar's width (border width) and the padding between picture and bars (gap).
 */
public class ScrollConfig extends LayoutBounds {
    private int contentWidth = 0;
    private int itemHeight = 0;
    private int lineHeight = 0;
    private int rowHeight = 0;
    private int borderWidth = 0;
    private int gap = 0;

    public void setContentWidth(int width) {
        contentWidth = width;
    }

    public void setItemHeight(int height) {
        itemHeight = height;
    }

    public void setLineHeight(int height) {
        lineHeight = height;
    }

    public void setRowHeight(int height) {
        rowHeight = height;
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public int getViewWidth() {
        return contentWidth;
    }

    public int getViewHeight() {
        return itemHeight;
    }

    public int getStepHeight() {
        return lineHeight;
    }

    public int getStepWidth() {
        return rowHeight;
    }

    public int getThumbWidth() {
        return borderWidth;
    }

    public int getPadding() {
        return gap;
    }
}
