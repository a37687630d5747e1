package unnamed;

/**
 * Style of the character picker's box.
 */
public class Frame extends LayoutBounds {
    private int backColor = 0;
    private int borderWidth = 0;
    private int width = 0;
    private int height = 0;

    public void setBackColor(int color) {
        backColor = color;
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBackColor() {
        return backColor;
    }

    /**
     * The factory sets no border colour, so the border is black.
     */
    public int getBorderColor() {
        return 0x000000;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
