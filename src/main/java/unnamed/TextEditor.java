package unnamed;

/**
 * Base of the text fields: the characters, the cursor and the visible part of the text, which
 * moves so that the cursor stays in view. The fields take the keys while they have the focus.
 */
public abstract class TextEditor extends BorderedWidget implements Selectable {
    public char[] chars = null;
    public int cursor = 0;
    public int length = 0;
    // first visible character and the one after the last
    public int startOffset = 0;
    public int endOffset = 0;
    // width of the last character typed
    public int extraOffset = 0;
    public int visibleWidth = 0;
    // the last key pressed, so that pressing it again cycles the character
    public int minLength = -1;
    // x offset of the cursor
    public int reserved = 0;
    // false while a key press is still being cycled
    public boolean editable = true;
    // cursor shown
    public boolean cursorShown = false;
    // last character highlighted
    public boolean highlighted = false;
    public boolean changed = false;

    public abstract void insertChar(int key);

    /**
     * The style gives the font, the cursor mark, the room kept for it, the width and how many
     * characters the field holds.
     */
    public void setup(FontHolder holder) {
        style = holder;
        marker = holder.getSeparator();
        spacing = holder.getGap();
        contentWidth = holder.getMaxWidth();
        maxWidth = contentWidth;
        contentHeight = holder.getFont().getHeight();
        chars = new char[holder.getItemWidth()];
        applyInsets(holder);
    }

    public String getText() {
        return new String(chars, 0, length);
    }

    public void setText(String text) {
        length = text.length();
        text.getChars(0, length, chars, 0);
        cursor = length;
        startOffset = 0;
        endOffset = length;
        fitStart();
    }

    /**
     * Inserts a character chosen in the character picker.
     */
    public void insertSymbol(char symbol) {
        if (length < chars.length) {
            for (int i = length; i > cursor; i--) {
                chars[i] = chars[i - 1];
            }
            chars[cursor] = symbol;
            cursor++;
            length++;
            endOffset = length;
            minLength = -1;
            extraOffset = style.getFont().charWidth(symbol);
            fitStart();
            repaint();
        }
    }

    /**
     * The clear key: removes the character before the cursor.
     */
    public void deleteChar() {
        if (cursor > 0) {
            for (int i = cursor; i < length; i++) {
                chars[i - 1] = chars[i];
            }
            cursor--;
            length--;
            startOffset = 0;
            endOffset = length;
            minLength = -1;
            highlighted = false;
            fitStart();
            repaint();
        }
    }

    public int measureWidth(int from, int to) {
        return style.getFont().charsWidth(chars, from, to - from);
    }

    /**
     * Moves the start of the visible part forward until the text up to its end fits.
     */
    public void fitStart() {
        visibleWidth = measureWidth(startOffset, endOffset);
        while (visibleWidth + spacing >= contentWidth && startOffset < endOffset) {
            startOffset++;
            visibleWidth = measureWidth(startOffset, endOffset);
        }
    }

    /**
     * Moves the end of the visible part back, but not before the cursor, until it fits.
     */
    public void fitEnd() {
        visibleWidth = measureWidth(startOffset, endOffset);
        while (visibleWidth + spacing >= contentWidth && endOffset > cursor + 1) {
            endOffset--;
            visibleWidth = measureWidth(startOffset, endOffset);
        }
        fitStart();
    }

    public void pageForward() {
        endOffset++;
        fitStart();
    }

    public void repaint() {
        ScreenManager.editorTracker.refreshForm();
    }

    public void select() {
        focused = true;
        ScreenManager.editorTracker.show(this);
    }

    public void deselect() {
        focused = false;
        ScreenManager.editorTracker.hide(this);
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isCursorShown() {
        return cursorShown;
    }

    public void setCursorShown(boolean cursorShown) {
        this.cursorShown = cursorShown;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
