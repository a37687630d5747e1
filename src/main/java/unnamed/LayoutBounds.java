/*
 * Holds eight spacing values, a margin and a padding for each side, all zero until set. Getters
 * return the stored values unchanged.
 */
package unnamed;

/**
 * Base of the style objects: the margin and padding that a widget takes from its style.
 */
public class LayoutBounds {
    private int marginLeft = 0, marginRight = 0, marginTop = 0, marginBottom = 0;
    private int paddingLeft = 0, paddingRight = 0, paddingTop = 0, paddingBottom = 0;

    /**
     * Arguments run left, right, top, bottom, not top, right, bottom, left. Each call replaces all
     * four values, with no range check, so negatives are kept.
     */
    public void setPadding(int left, int right, int top, int bottom) {
        paddingLeft = left;
        paddingRight = right;
        paddingTop = top;
        paddingBottom = bottom;
    }

    /**
     * Same left, right, top, bottom order as setPadding; all four margins are overwritten
     * together.
     */
    public void setMargin(int left, int right, int top, int bottom) {
        marginLeft = left;
        marginRight = right;
        marginTop = top;
        marginBottom = bottom;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }
}
