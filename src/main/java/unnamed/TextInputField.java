/*
 * Text editor that inserts characters produced by NumericKeyMapper from key codes into the chars
 * buffer. It paints the part of the buffer between startOffset and endOffset, along with a cursor
 * marker. insertChar keeps the painted window inside maxWidth: the window grows while the new
 * character fits, and otherwise it is realigned with fitStart, pageForward or fitEnd.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class TextInputField extends TextEditor
{

    private NumericKeyMapper charMap = new NumericKeyMapper();

    public TextInputField()
    {
        super();
        styleId = 1004;
        setup((FontHolder) Globals.styles.createComponent(styleId));
    }

    public void clearText()
    {
    }

    /**
     * Characters from the cursor up to length shift right by one to make room. Any exception
     * thrown in here, including an index past the end of chars, is caught and ignored, and then no
     * repaint happens.
     */
    public void insertChar(int keyCode)
    {
        try
        {
            charMap.release();
            char sym = charMap.digitChar(keyCode);
            extraOffset = style.getFont().charWidth(sym);
            // While the width still fits, the window simply grows by one character at the cursor.
            if (visibleWidth + extraOffset + spacing < maxWidth)
            {
                for (int i = length; i > cursor; i--)
                {
                    chars[i] = chars[i - 1];
                }
                chars[cursor] = sym;
                cursor++;
                endOffset++;
                visibleWidth += extraOffset;
                length++;
            }
            else
            {
                for (int i = length; i > cursor; i--)
                {
                    chars[i] = chars[i - 1];
                }
                chars[cursor] = sym;
                // There are three overflow cases: the cursor at the window end and at the text
                // end; the cursor at the window end with more text after it; and the cursor inside
                // the window, where the window width is measured again.
                if (cursor == endOffset & endOffset == length)
                {
                    endOffset++;
                    length++;
                    visibleWidth += extraOffset;
                    fitStart();
                    cursor++;
                }
                else if (cursor == endOffset & endOffset != length)
                {
                    length++;
                    visibleWidth += extraOffset;
                    pageForward();
                    cursor++;
                }
                else
                {
                    length++;
                    visibleWidth = measureWidth(startOffset, endOffset);
                    fitEnd();
                    cursor++;
                }
            }
            cursorShown = false;
            repaint();
        }
        catch (Exception e)
        {
        }
    }

    public void paint(Graphics g)
    {
        paintBorder(g);
        int i = startOffset;
        g.setFont(style.getFont());
        String localString = "";
        int localOffset = 0;
        // reserved is the pixel width from startOffset to the cursor, minus one, and gives the x
        // at which the marker is drawn.
        reserved = measureWidth(startOffset, cursor) - 1;
        while (i < endOffset)
        {
            if (i < cursor - 1)
                localOffset += style.getFont().charWidth(chars[i]);
            localString = localString + chars[i];
            i++;
        }
        g.setColor(style.getTextColor());
        // Anchor 20 is Graphics.TOP | Graphics.LEFT.
        g.drawString(localString, contentX, contentY, 20);
        if (cursorShown)
        {
            g.drawChar(marker, contentX + reserved, contentY, 20);
        }
    }
}
