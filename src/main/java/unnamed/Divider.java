package unnamed;

/**
 * Style of a scroll bar: the border width is its outline type and its sizing mode (1, a thumb in
 * proportion), the thumb colour its colour and the minimal thumb height its fixed size.
 */
public class Divider extends LayoutBounds {
    private int width = 0;
    private int trackColor = 0;
    private int thumbColor = 0;
    private int borderWidth = 0;
    private int minThumbHeight = 0;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTrackColor(int color) {
        trackColor = color;
    }

    public void setThumbColor(int color) {
        thumbColor = color;
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
    }

    public void setMinThumbHeight(int height) {
        minThumbHeight = height;
    }

    public int getType() {
        return borderWidth;
    }

    public int getMode() {
        return borderWidth;
    }

    public int getColor() {
        return thumbColor;
    }

    public int getSize() {
        return minThumbHeight;
    }
}
