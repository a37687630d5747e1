/*
 * Wraps plain text into lines with TextWrapper according to the style's wrap mode, then paints
 * those lines left-aligned, centered or right-aligned inside the content box. layoutText stores
 * the style, picks the width and wraps the text. It then reads the line count and total height
 * from the first two elements of the wrapped vector. paint draws the elements from index 2 onward,
 * one font height apart, so layoutText must run before paint.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class AlignedText extends ConfiguredWidget {
	
	private Vector lines = null;
	private int lineCount = 0;
	/**
	 * While true, each layout takes its width from the style; layoutTextWithWidth clears it for
	 * good, so every later layout of this widget, setText included, keeps the width last given.
	 */
	private boolean fontNeeded = true;
	
	public void layoutText(DisplayConfig item, String plainText) {
		this.style = item;
		if (this.fontNeeded) {
			this.contentWidth = item.getWidth();
		}

		switch (item.getWrapMode()) {
		case 0:
			this.lines = TextWrapper.wrapUnlimited(this.contentWidth,
					plainText, item.getFont());
			break;
		case 1:
			this.lines = TextWrapper.wrapToLines(this.contentWidth,
					plainText, item.getFont(), item.getMaxLines());
			break;
		case 2:
			this.lines = TextWrapper.wrapToChars(this.contentWidth,
					plainText, item.getFont(), 1);
			break;
		case 3:
			this.lines = TextWrapper.wrapUnlimitedWords(this.contentWidth,
					plainText, item.getFont());
			break;
		case 4:
			this.lines = TextWrapper.wrapToWords(this.contentWidth,
					plainText, item.getFont(), item.getMaxLines());
			break;
		case 5:
			this.lines = TextWrapper.wrapToWords(this.contentWidth,
					plainText, item.getFont(), 1);
			break;
		default: // any other mode is wrapped like mode 0
			this.lines = TextWrapper.wrapUnlimited(this.contentWidth,
					plainText, item.getFont());
			break;
		}
		lines.trimToSize();
		// The wrapped vector holds the line count at index 0 and the total height at index 1,
		// followed by the lines themselves.
		this.contentHeight = ((Integer) lines.elementAt(1)).intValue();
		this.lineCount = ((Integer) lines.elementAt(0)).intValue();
		applyInsets(item);
	}

	public void layoutTextWithWidth(DisplayConfig item, String plainText,
			int width) {
		this.style = item;

		contentWidth = width;
		this.fontNeeded = false; // keeps the given width instead of the
									// item's width.
		layoutText(item, plainText);
	}

	public void paint(Graphics page) {
		paintBorder(page);
		page.setColor(style.getTextColor());
		Font font = style.getFont();
		page.setFont(font);
		String value = "";
		int xos = 0;
		// With fewer than three elements there is no text line to draw, so only the border is
		// painted.
		if (lines.size() < 3) {
			return;
		}
		// Alignment 1 centers each line, 2 puts it at the left edge and 0 against the right edge;
		// any other value draws no text.
		switch (style.getAlign()) {
		case 1:
			for (int i = 0; i < lineCount; i++) {
				value = (String) lines.elementAt(i + 2);
				int w = font.charsWidth(value.toCharArray(), 0, value.length());
				xos = (contentWidth - w) / 2;
				page.drawString(value, contentX + xos, contentY + i
						* font.getHeight(), Graphics.TOP | Graphics.LEFT);
			}
			break;
		case 2:
			for (int i = 0; i < lineCount; i++) {
				page.drawString((String) lines.elementAt(i + 2), contentX,
						contentY + i * font.getHeight(), Graphics.TOP
								| Graphics.LEFT);
			}
			break;
		case 0:
			for (int i = 0; i < lineCount; i++) {
				value = (String) lines.elementAt(i + 2);
				int w = font.charsWidth(value.toCharArray(), 0, value.length());
				// With the same widths the offset is 60, so the line ends on the content's right
				// edge.
				xos = contentWidth - w;
				page.drawString(value, contentX + xos, contentY + i
						* font.getHeight(), Graphics.TOP | Graphics.LEFT);
			}
			break;
		default:
			break;
		}
	}
	
	public void setText(String text){
		// Reuses the current style, so a layout must already have set it.
		this.layoutText(style, text);
	}
}
