package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Style of a text item and its frame. The kind is the frame style, the layout the alignment (1
 * centre, 2 left), the span the selection style, and the inner and outer padding the offset and
 * size of the selection shadow.
 */
public class DisplayConfig extends LayoutBounds {
    private int kind = 0;
    private int layout = 0;
    private int span = 0;
    private int radius = 0;
    private int orientation = 0;
    private int width = 0;
    private Font font = null;
    private int borderColor = 0;
    private int textColor = 0;
    private int backColor = 0;
    private int highlightColor = 0;
    private int innerPadding = 0;
    private int outerPadding = 0;
    private int maxLines = 0;

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setBackColor(int color) {
        backColor = color;
    }

    public void setHighlightColor(int color) {
        highlightColor = color;
    }

    public void setInnerPadding(int padding) {
        innerPadding = padding;
    }

    public void setOuterPadding(int padding) {
        outerPadding = padding;
    }

    public void setMaxLines(int lines) {
        maxLines = lines;
    }

    public int getFrameStyle() {
        return kind;
    }

    public int getAlign() {
        return layout;
    }

    public int getSelectionStyle() {
        return span;
    }

    public int getWidth() {
        return width;
    }

    public Font getFont() {
        return font;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getFillColor() {
        return backColor;
    }

    public int getSelectionColor() {
        return highlightColor;
    }

    public int getShadeOffset() {
        return innerPadding;
    }

    public int getShadeSize() {
        return outerPadding;
    }

    public int getMaxLines() {
        return maxLines;
    }

    /**
     * A line limit cuts the text to that many lines, ending with "..."; without one it wraps at
     * words with no limit.
     */
    public int getWrapMode() {
        return maxLines > 0 ? 4 : 0;
    }

    public int getMarginWidth() {
        return getMarginLeft() + getMarginRight();
    }

    public int getPaddingWidth() {
        return getPaddingLeft() + getPaddingRight();
    }

    /**
     * These styles draw no side borders.
     */
    public int getLeftBorderWidth() {
        return 0;
    }

    public int getRightBorderWidth() {
        return 0;
    }

    /**
     * Frame styles 1 and 7 take their colours from the highlight and border colours, and their
     * line from the inner and outer padding.
     */
    public int getShadeColor() {
        return highlightColor;
    }

    public int getTopColor() {
        return borderColor;
    }

    public int getSideColor() {
        return borderColor;
    }

    public int getLineColor() {
        return highlightColor;
    }

    public int getLineInset() {
        return innerPadding;
    }

    public int getLineHeight() {
        return outerPadding;
    }
}
