/*
 * Stores a tabbed panel's sizes, colours and scroll settings through setters. Only the mode, size
 * and three colours are read back, and those colour getters return fields stored under other
 * names.
 */
package unnamed;

/**
 * Style of a tabbed panel. The style is its mode; the selected tab takes the selected colour, the
 * other tabs the scroll track colour, and the tab borders the scroll bar colour.
 */
public class HintPanel extends LayoutBounds {
    /**
     * Every field starts at 0, so a colour that is never set reads as 0, which is black in the
     * 0xRRGGBB form that lcdui colours use.
     */
    private int borderWidth = 0;
    private int textColor = 0;
    private int highlightColor = 0;
    private int selectedColor = 0;
    private int style = 0;
    private int width = 0;
    private int height = 0;
    private int maxItems = 0;
    private int scrollTrackColor = 0;
    private int scrollBarColor = 0;
    private int scrollStep = 0;

    public void setBorderWidth(int width) {
        borderWidth = width;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setHighlightColor(int color) {
        highlightColor = color;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMaxItems(int count) {
        maxItems = count;
    }

    public void setScrollTrackColor(int color) {
        scrollTrackColor = color;
    }

    public void setScrollBarColor(int color) {
        scrollBarColor = color;
    }

    public void setScrollStep(int step) {
        scrollStep = step;
    }

    /**
     * The value passed to setStyle comes back here as the mode, so the two calls must use the same
     * numbering.
     */
    public int getMode() {
        return style;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The value comes from setSelectedColor, not setHighlightColor, so changing the highlight
     * colour leaves this result unchanged.
     */
    public int getBackgroundColor() {
        return selectedColor;
    }

    public int getInactiveColor() {
        return scrollTrackColor;
    }

    /**
     * This reads setScrollBarColor, not setBorderWidth, so a width of 0 still returns a colour.
     */
    public int getBorderColor() {
        return scrollBarColor;
    }
}
