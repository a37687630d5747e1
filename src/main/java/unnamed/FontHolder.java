package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Style of a text field: its font and colours, the cursor mark (separator), the room kept for the
 * cursor (gap), the field width, how many characters it holds (item width), the focus style and
 * the border style (row spacing). The text is drawn in the shadow colour, over the back colour
 * where it is highlighted; the focus colour draws the focus mark and the text colour the border.
 */
public class FontHolder extends LayoutBounds {
    private int gap = 0;
    private int rowSpacing = 0;
    private int itemWidth = 0;
    private char separator = '|';
    private int indent = 0;
    private int maxWidth = 0;
    private Font font = null;
    private int style = 0;
    private int textColor = 0;
    private int backColor = 0;
    private int focusColor = 0;
    private int shadowColor = 0;

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setRowSpacing(int spacing) {
        rowSpacing = spacing;
    }

    public void setItemWidth(int width) {
        itemWidth = width;
    }

    public void setSeparator(char separator) {
        this.separator = separator;
    }

    public void setIndent(int indent) {
        this.indent = indent;
    }

    public void setMaxWidth(int width) {
        maxWidth = width;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setBackColor(int color) {
        backColor = color;
    }

    public void setFocusColor(int color) {
        focusColor = color;
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    public int getGap() {
        return gap;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public char getSeparator() {
        return separator;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public Font getFont() {
        return font;
    }

    public int getFocusStyle() {
        return style;
    }

    public int getBorderStyle() {
        return rowSpacing;
    }

    public int getTextColor() {
        return shadowColor;
    }

    public int getHighlightColor() {
        return backColor;
    }

    public int getFocusColor() {
        return focusColor;
    }

    public int getBorderColor() {
        return textColor;
    }
}
