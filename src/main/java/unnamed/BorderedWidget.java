/*
 * Paints a widget's focus decoration and then its border, each picked by a number from the style.
 * When focused, style 1 outlines the widget bounds, 2 and 4 draw or fill a rounded rectangle over
 * them, and 3 fills the padded content box. The border then outlines (1, 2) or fills (5, 6) the
 * padded content box, or draws a solid (3) or dotted (4) line under the content; unknown numbers
 * draw nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/*
 * Draws the focus decoration and the border of a widget as its style says.
 */
public abstract class BorderedWidget extends PaddedWidget {

	/**
	 * Supplies every color and style number paintBorder reads, so it must be set before the first
	 * paint.
	 */
	public FontHolder style = null;
	public char marker = '|';
	public int spacing = 0;
	public int maxWidth = 50;
	public int offset = 0;

	public void paintBorder(Graphics border) {
		// focus decoration
		if(focused) {
			switch(style.getFocusStyle()) {
			case 1:
				border.setColor(style.getFocusColor());
				border.drawRect(getX(), getY(), getWidth(), getHeight());
				break;
			case 2:
				border.setColor(style.getFocusColor());
				// Arc width and height both equal the content height, so 20-pixel content gives
				// 20-pixel corner arcs.
				border.drawRoundRect(x, y, getWidth(),
						getHeight(), contentHeight, contentHeight);
				break;
			case 3:
				border.setColor(style.getFocusColor());
				// For contentX 10 and leftPadding 4 the box starts at x 6 and spans contentWidth
				// plus both paddings.
				border.fillRect(contentX - leftPadding,
						contentY - topPadding, contentWidth + leftPadding + rightPadding,
						contentHeight + topPadding + bottomPadding);
				break;
			case 4:
				border.setColor(style.getFocusColor());
				border.fillRoundRect(x, y, getWidth(),
						getHeight(), contentHeight, contentHeight);
				break;
			default:
				break;
			}
		}
		// border
		switch(style.getBorderStyle()) {
		case 1:
			border.setColor(style.getBorderColor());
			border.drawRect(contentX - leftPadding,
					contentY - topPadding, contentWidth + leftPadding + rightPadding,
					contentHeight + topPadding + bottomPadding);
			break;
		case 2:
			border.setColor(style.getBorderColor());
			border.drawRoundRect(contentX - leftPadding,
					contentY - topPadding, contentWidth + leftPadding + rightPadding,
					contentHeight + topPadding + bottomPadding,
					contentHeight, contentHeight);
			break;
		case 3:
			// horizontal line under the content
			border.setColor(style.getBorderColor());
			border.drawLine(contentX, contentBottom, contentRight,
					contentBottom);
			break;
		case 4:
			// dotted line under the content
			border.setStrokeStyle(1);
			border.setColor(style.getBorderColor());
			border.drawLine(contentX, contentBottom, contentRight,
					contentBottom);
			border.setStrokeStyle(0);
			break;
		case 5:
			border.setColor(style.getBorderColor());
			border.fillRect(contentX - leftPadding,
					contentY - topPadding, contentWidth + leftPadding + rightPadding,
					contentHeight + topPadding + bottomPadding);
			break;
		case 6:
			border.setColor(style.getBorderColor());
			border.fillRoundRect(contentX - leftPadding,
					contentY - topPadding, contentWidth + leftPadding + rightPadding,
					contentHeight + topPadding + bottomPadding,
					contentHeight, contentHeight);
			break;
		default:
			break;
		}
	}
}
