/*
 * Carries a list row's style: three fonts, paddings, label size, indent, spacings and two indices,
 * each kept in its own field and read back unchanged, plus eight accessors that read the paddings
 * and margins inherited from LayoutBounds under other names. The own padding fields and the
 * inherited ones are separate values, so setLeftPadding or setTopPadding never changes what
 * getTopInset or getLabelSpacing return.
 */
package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Style of a list row. The horizontal insets of a row (padding, then margin) are its header
 * spacings, and its vertical insets are the spacings that are added to a row's height.
 */
public class TextStyle extends LayoutBounds {
    /**
     * Every int starts at zero and every font at null until its setter runs; no setter checks its
     * range.
     */
    private int anchorIndex = 0;
    private int endIndex = 0;
    private Font titleFont = null;
    private Font bodyFont = null;
    private Font smallFont = null;
    private int leftPadding = 0;
    private int rightPadding = 0;
    private int topPadding = 0;
    private int labelWidth = 0;
    private int labelHeight = 0;
    private int indent = 0;
    private int spacingX = 0;
    private int spacingY = 0;

    public void setAnchorIndex(int index) {
        anchorIndex = index;
    }

    public void setEndIndex(int index) {
        endIndex = index;
    }

    public void setTitleFont(Font font) {
        titleFont = font;
    }

    public void setBodyFont(Font font) {
        bodyFont = font;
    }

    public void setSmallFont(Font font) {
        smallFont = font;
    }

    public void setLeftPadding(int padding) {
        leftPadding = padding;
    }

    public void setRightPadding(int padding) {
        rightPadding = padding;
    }

    public void setTopPadding(int padding) {
        topPadding = padding;
    }

    public void setLabelWidth(int width) {
        labelWidth = width;
    }

    public void setLabelHeight(int height) {
        labelHeight = height;
    }

    public void setIndent(int indent) {
        this.indent = indent;
    }

    public void setSpacingX(int spacing) {
        spacingX = spacing;
    }

    public void setSpacingY(int spacing) {
        spacingY = spacing;
    }

    public int getAnchorIndex() {
        return anchorIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public Font getTitleFont() {
        return titleFont;
    }

    public Font getBodyFont() {
        return bodyFont;
    }

    public Font getSmallFont() {
        return smallFont;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public int getLabelWidth() {
        return labelWidth;
    }

    public int getLabelHeight() {
        return labelHeight;
    }

    public int getIndent() {
        return indent;
    }

    public int getSpacingX() {
        return spacingX;
    }

    public int getSpacingY() {
        return spacingY;
    }

    /**
     * Returns the inherited left padding, not the leftPadding field that setLeftPadding writes;
     * getBottomInset likewise returns the inherited right padding.
     */
    public int getTopInset() {
        return getPaddingLeft();
    }

    public int getBottomInset() {
        return getPaddingRight();
    }

    /**
     * The spacing accessors from here on map the inherited values: title to left margin, body to
     * right margin, label to top padding and value to bottom padding.
     */
    public int getTitleSpacing() {
        return getMarginLeft();
    }

    public int getBodySpacing() {
        return getMarginRight();
    }

    public int getLabelSpacing() {
        return getPaddingTop();
    }

    public int getValueSpacing() {
        return getPaddingBottom();
    }

    /**
     * The small-font pair reads the inherited top margin here and the inherited bottom margin
     * below.
     */
    public int getSmallSpacing() {
        return getMarginTop();
    }

    public int getSmallLeading() {
        return getMarginBottom();
    }
}
