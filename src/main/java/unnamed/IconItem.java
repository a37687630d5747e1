package unnamed;

/**
 * Style of a list. The kind is the shape of its body, the icon its navigation mode (a
 * PagedList NAV_ value) and the overlay both its height mode and the shape of its focus border.
 * The back colour fills the body, the text colour the frame around it (shape 5) and the border
 * colour the focus border; the rows draw their text in the text colour.
 */
public class IconItem extends LayoutBounds {
    private int kind = 0;
    private int borderSize = 0;
    private int borderColor = 0;
    private int backColor = 0;
    private int textColor = 0;
    private int icon = 0;
    private int overlay = 0;
    private int width = 0;
    private int height = 0;

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setBorderSize(int size) {
        borderSize = size;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setBackColor(int color) {
        backColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setOverlay(int overlay) {
        this.overlay = overlay;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getShape() {
        return kind;
    }

    public int getPercent() {
        return borderSize;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getFillColor() {
        return textColor;
    }

    public int getColor() {
        return backColor;
    }

    public int getLeftColor() {
        return backColor;
    }

    public int getRightColor() {
        return borderColor;
    }

    public int getNavMode() {
        return icon;
    }

    public int getHeightMode() {
        return overlay;
    }

    public int getBorderShape() {
        return overlay;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
