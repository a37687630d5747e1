package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * EditableTextItem is a text item that can be edited.
 * multitap can be used for the text input
 */
public class EditableTextItem extends TextEditor
{
    private MultiTapInput editor = new MultiTapInput();
    /**
     * Every character is drawn as this mask except the one just typed.
     */
    private char mask = '*';
    private int charWidth = 0;

    public EditableTextItem()
    {
        styleId = 1005;
        FontHolder params = (FontHolder)ScreenManager.styles.createComponent(styleId);
        setup(params);
        // Widths are counted in mask characters, i.e. the number of characters times charWidth.
        charWidth = params.getFont().charWidth(mask);
    }

    public void clearText()
    {
        editor.toggleCase();
    }

    /**
     * Inserts a key to this TextEditor. Called when a key that is non-cursor
     * movement based is pressed
     * @param key key pressed
     */
    public void insertChar(int key)
    {
        // Any exception in here, such as the chars array running out of room, drops the key.
        // Fields already changed stay changed.
        try {
            // Pressing the same key as last time, stored in minLength, cycles the character before
            // the cursor instead of inserting. Key 10 always inserts a blank.
            if (this.minLength == key && !this.editable && key != 10)
            {
            	// Adds one more char
                char newChar = editor.nextChar(key);
                this.extraOffset = style.getFont().charWidth(newChar);
                this.chars[this.cursor-1] =  newChar;
                this.visibleWidth = measureWidth(this.startOffset, this.endOffset);
                // Adjust the width
                if (this.visibleWidth < (this.endOffset-this.startOffset)*charWidth)
                {
                    // The visible width is never less than the count of characters times the mask
                    // width.
                    this.visibleWidth = (this.endOffset-this.startOffset)*charWidth;
                }
                // Checks the width after we have added another char
                if (this.visibleWidth + spacing >= contentWidth)
                {
                   // Panning should occur here
                    if (this.cursor == this.endOffset & this.endOffset == this.length)
                    {
                        // We just left the end of line here
                        this.fitStart();
                    }
                    else
                    {
                        this.fitEnd();
                    }
                }
            }
            else
            {
                highlighted = true;

                // Reset the editor on new key
                editor.reset();

                char newChar;
                if (key != 10)
                {
                    newChar = editor.nextChar(key);
                }
                else
                {
                    newChar = KeyMapper.blankChar;
                }

                this.extraOffset = style.getFont().charWidth(newChar);

                // The highlight box is at least one mask wide, so it fully covers the masked
                // character.
                if (this.extraOffset < charWidth)
                {
                    this.extraOffset = charWidth;
                }

                // Insert a char here add it to the updateText
                if (this.visibleWidth + this.extraOffset+ this.spacing < contentWidth)
                {
                    // Cursor moves to the right and
                    // one until just before the last char
                    for (int i = this.length;i > this.cursor;i--)
                    {
                        this.chars[i] = this.chars[i-1];
                    }

                    this.chars[this.cursor] =  newChar;
                    this.cursor++;
                    this.endOffset++;
                    this.visibleWidth = (this.endOffset-this.startOffset) * charWidth;
                    this.length++;
                }
                else
                {
                    // Cursor moves to the right and
                    // one until just before the last char
                    for (int i = this.length;i > this.cursor;i--)
                    {
                        this.chars[i] = this.chars[i-1];
                    }

                    this.chars[this.cursor] =  newChar;
                    // Adjust the pans according to the cursor location
                    if (this.cursor == this.endOffset & this.endOffset == this.length)
                    {
                        this.endOffset++;
                        this.length++;
                        this.visibleWidth = (this.endOffset-this.startOffset) * charWidth;
                        // Do a read ahead pan now
                        this.fitStart();
                        this.cursor++;
                    }
                    else if (this.cursor == this.endOffset & this.endOffset != this.length)
                    {
                        this.length++;
                        this.visibleWidth = (this.endOffset-this.startOffset) * charWidth;
                        // Do a page forward here
                        this.pageForward();
                        this.cursor++;
                    }
                    else
                    {
                        this.length++;
                        this.visibleWidth = (this.endOffset-this.startOffset) * charWidth;
                        //Do a read ahead fit
                        this.fitEnd();
                        this.cursor++;
                    }
                }
            }

            // The key is remembered so the next press can be recognised as a multitap repeat.
            this.minLength = key;
            // The cursor character is hidden right after typing.
            this.cursorShown = false;
            this.repaint();
        }
        catch (Exception ex)
        {
            /* Ignore this character */
        }
    }
   
    public void paint(Graphics g)
    {
        paintBorder(g);

        g.setFont(style.getFont());

        String _tmp = "";
        // Will store visible width according to charWidth
        int visWidth = 0;
        // This is the cursor's x offset. For example, cursor 3, startOffset 0 and charWidth 6 give
        // 17.
        reserved = (cursor - startOffset) * charWidth - 1;

        for (int i = startOffset;i < this.endOffset;i++)
        {
            // Characters before cursor - 1 are always masked. visWidth sums their width so the
            // highlight starts right after them; for example, startOffset 0, cursor 3 and width 6
            // give 12.
            if (i < cursor - 1)
            {
                visWidth += charWidth;
                _tmp += mask;
            }
            else
            {
                // Only the character just typed is shown in clear, and only while it is
                // highlighted.
                if ((i == cursor - 1) & highlighted)
                {
                    _tmp += this.chars[i];
                }
                else
                {
                    _tmp += mask;
                }
            }
        }

        int highlight = style.getHighlightColor();
        int textColor = style.getTextColor();

        // Draw highlight and draw the text
        if (highlighted)
        {
            g.setColor(highlight);
            g.fillRect(contentX + visWidth, contentY,this.extraOffset, contentHeight);
        }
        g.setColor(textColor);
        g.drawString(_tmp, contentX, contentY, Graphics.LEFT | Graphics.TOP);

        // Draw cursor char if it has focus
        if (cursorShown)
        {
            g.drawChar(this.marker, this.contentX + reserved, this.contentY,
                Graphics.LEFT | Graphics.TOP);
        }
    }
    
}
