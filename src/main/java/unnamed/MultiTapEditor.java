package unnamed;

import javax.microedition.lcdui.Graphics;

/*
 * Text editor that takes its input by multi-tap.
 */
public class MultiTapEditor extends TextEditor {
	
	private MultiTapInput inputBuffer = new MultiTapInput();
	
	public MultiTapEditor() {
		this.styleId = 1003;
		this.setup((FontHolder) ScreenManager.styles.createComponent(this.styleId));
	}
	
	public void clearText(){
		// This only toggles the case of the multi-tap input; chars is left unchanged.
		inputBuffer.toggleCase();
	}
	
	// Handles a key press: repeating the last key cycles the last character,
	// any other key inserts a new character at the cursor.
	public void insertChar(int keyCode) {
		try {
			// minLength holds the previous key code. Pressing the same key again while not
			// editable replaces the character before the cursor instead of inserting one. Key 10
			// always inserts.
			if (minLength == keyCode && !editable && keyCode != 10) {
				char output = (char) 0;

				output = inputBuffer.nextChar(keyCode);
				extraOffset = style.getFont().charWidth(output);
				// cursor - 1 is the character placed by the previous press of this key.
				chars[cursor - 1] = output;
				visibleWidth = measureWidth(startOffset, endOffset);

				// if we are going to exceed or cross the border
				if (visibleWidth + spacing >= contentWidth) {
					// the user is at the end only when the cursor and
					// offset equal the length
					if (cursor == endOffset & endOffset == length) {
						fitStart();
					} else {
						fitEnd();
					}
				}
			}
			// when it is not an extension of the current key input session
			else {
				highlighted = true;
				inputBuffer.reset();
				char output = (char) 0;
				// key 10 inserts the blank character
				if (keyCode != 10) {
					output = inputBuffer.nextChar(keyCode);
				} else {
					output = KeyMapper.blankChar;
				}

				// gets the next character width
				extraOffset = style.getFont().charWidth(output);

				// if visible width plus the next char space is not too big
				if (visibleWidth + extraOffset + spacing < contentWidth) {
					// increment everything
					for (int i = length; i > cursor; i--) {
						chars[i] = chars[i - 1];
					}
					chars[cursor] = output;
					cursor++;
					endOffset++;
					visibleWidth += extraOffset;
					length++;
				} else { // exceeds boundaries
					// increment everything
					for (int i = length; i > cursor; i--) {
						chars[i] = chars[i - 1];
					}
					chars[cursor] = output;
					// if the cursor is at the end and the offset is too
					if (cursor == endOffset & endOffset == length) {
						endOffset++;
						length++;
						visibleWidth += extraOffset;
						// page to deal with the character that doesnt fit
						fitStart();
						cursor++;
					} else if (cursor == endOffset & endOffset != length) {
						length++;
						visibleWidth += extraOffset;
						// the cursor is at the end of the visible text, we can
						// page forwards
						pageForward();
						cursor++;
					} else {
						length++;
						visibleWidth = measureWidth(startOffset, endOffset);
						fitEnd();
						cursor++;
					}
				}
			}
			// Remembered so that the next press of the same key cycles the character instead of
			// inserting a new one.
			minLength = keyCode;
			changed = false;
			cursorShown = false;
			repaint();
		} catch (Exception ex) {
		}
	}
	public void paint(Graphics page2D) {
		paintBorder(page2D);
		// sets the font and color
		page2D.setFont(style.getFont());
		String output = "";
		int selectOffset = 0;
		// measures the distance from start to cursor
		reserved = measureWidth(startOffset, cursor) - 1;
		// retrieves and gets ready to render the string
		for (int i = startOffset; i < endOffset; i++) {
			// find the offset for the selected
			// character so we can highlight it
			if (i < cursor - 1) {
				selectOffset += style.getFont().charWidth(chars[i]);
			}
			output = output + chars[i];
		}
		// gets the key's highlight color and font color
		int selected = style.getHighlightColor();
		int unselected = style.getTextColor();
		// draws the highlight for the selected character
		if (highlighted) {
			page2D.setColor(selected);
			page2D.fillRect((contentX + selectOffset), contentY, extraOffset,
					contentHeight);
		}
		page2D.setColor(unselected);
		// draws the string
		page2D.drawString(output, contentX, contentY, Graphics.LEFT
				| Graphics.TOP);

		if (cursorShown) {
			page2D.drawChar(marker, contentX + reserved, contentY,
					Graphics.LEFT | Graphics.TOP);
		}
	}
}
