/*
 * Abstract base for list items that paint a decoration chosen by their public IconItem style
 * around the content box and its padding. paintBorder first draws the style's shape, then, when
 * focused, a focus mark chosen by getBorderShape. style must be set before the first paint.
 * symbolWidth and symbolHeight are fields kept between paints, so focus marks 4 and 5 reuse the
 * sizes from shapes 6 and 8.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * <p>
 * The base implementation for popup-list-ready container items.
 * </p>
 */
public abstract class PopUpItem extends PaddedWidget {
	public IconItem style = null;
	public static int STYLE_NONE = 0;
	public static int STYLE_SOLID = 1;
	public static int MARK_NONE = 0;
	public static int MARK_SOLID = 1;
	// Navigation modes of a list (PagedList.NAV_CLAMP and NAV_WRAP)
	public static int ICON_NORMAL = 2;
	public static int ICON_SELECTED = 1;
	// A list that fits its height to its rows, with a rectangular or a rounded focus border
	public static int ICON_FOCUSED = 1;
	public static int ICON_ALTERNATE = 2;
	public static int FIT_CONTENT = 1;
	private int symbolWidth;
	private int symbolHeight;

	public void paintBorder(Graphics g) {
		// Shapes 1 to 4 outline or fill the padding box, whose width is content plus left and
		// right padding; shapes 2 and 4 round its corners with an arc as large as contentHeight.
		switch (style.getShape()) {
		case 1:
			g.setColor(style.getColor());
			g.drawRect(contentX - leftPadding, contentY - topPadding,
					contentWidth + leftPadding + rightPadding, contentHeight
							+ topPadding + bottomPadding);
			break;
		case 2:
			g.setColor(style.getColor());
			g.drawRoundRect(contentX - leftPadding, contentY - topPadding,
					contentWidth + leftPadding + rightPadding, contentHeight
							+ topPadding + bottomPadding, contentHeight,
					contentHeight);
			break;
		case 3:
			g.setColor(style.getColor());
			g.fillRect(contentX - leftPadding, contentY - topPadding,
					contentWidth + leftPadding + rightPadding, contentHeight
							+ topPadding + bottomPadding);
			break;
		case 4:
			g.setColor(style.getColor());
			g.fillRoundRect(contentX - leftPadding, contentY - topPadding,
					contentWidth + leftPadding + rightPadding, contentHeight
							+ topPadding + bottomPadding, contentHeight,
					contentHeight);
			break;
		case 5:
			// Shape 5 fills the four padding bands in the fill color as a frame, then the content
			// box grown by one pixel on every side in the main color.
			g.setColor(style.getFillColor());
			g.fillRect(contentX - leftPadding, contentY - topPadding,
					leftPadding + rightPadding + contentWidth, topPadding);
			g.fillRect(contentX - leftPadding, contentY + contentHeight,
					leftPadding + rightPadding + contentWidth, bottomPadding);
			g.fillRect(contentX - leftPadding, contentY - topPadding,
					leftPadding, topPadding + bottomPadding + contentHeight);
			g.fillRect(contentRight, contentY - topPadding, rightPadding,
					topPadding + bottomPadding + contentHeight);

			g.setColor(style.getColor());
			g.fillRect(contentX - 1, contentY - 1, contentWidth + 2,
					contentHeight + 2);
			break;
		case 6:
			// Triangle width is the smaller of the two side gaps; for example, left 3+2 and right
			// 2+1 give 3. A width of 2 or less throws.
			symbolWidth = leftMargin + leftPadding;
			if (symbolWidth > rightMargin + rightPadding) {
				symbolWidth = rightMargin + rightPadding;
			}
			if (symbolWidth > 2) {
				g.setColor(style.getColor());
				g.fillTriangle(contentX, contentY, contentX - symbolWidth,
						contentY + contentHeight / 2, contentX, contentBottom);
				g.fillTriangle(contentRight, contentY, contentRight
						+ symbolWidth, contentY + contentHeight / 2,
						contentRight, contentBottom);
			} else {
				throw new IllegalStateException(
						"PopUp list item must have greater margins !!!");
			}
			break;
		case 7:
			// Shape 7 paints the content and top padding in the main color, the left band in the
			// left color, and the bottom and right bands in the right color.
			g.setColor(style.getColor());
			g.fillRect(contentX, contentY - topPadding, contentWidth,
					contentHeight + topPadding);
			g.setColor(style.getLeftColor());
			g.fillRect(contentX - leftPadding, contentY - topPadding,
					leftPadding, contentHeight + topPadding + bottomPadding);
			g.setColor(style.getRightColor());
			g.fillRect(contentX, contentBottom, contentWidth, bottomPadding);
			g.fillRect(contentRight, contentY - topPadding, rightPadding,
					contentHeight + topPadding + bottomPadding);
			break;
		case 8:
			if ((rightMargin + rightPadding >= 2) && (contentHeight >= 3)) {
				// Needs at least 2 pixels on the right and a content height of 3. If the guard
				// fails, the sizes from an earlier paint stay in effect.
				symbolHeight = PercentScale.scaleBy(contentHeight, style
						.getPercent());
				// The height is made odd so the tip lands on a whole pixel row: 10 becomes 11,
				// giving width 1+5=6 and a tip at contentX+5, contentY+5.
				if ((symbolHeight % 2 == 0) && (symbolHeight > 1)) {
					symbolHeight += 1;
				}
				if ((symbolHeight != 0) && (symbolHeight > 1)) {
					symbolWidth = 1 + (symbolHeight - 1) / 2;
				}
			}
			if (symbolWidth > 0) {
				g.setColor(style.getColor());
				g.fillTriangle(contentX, contentY, contentX, contentY
						+ symbolHeight - 1, contentX + symbolWidth - 1, contentY
						+ (symbolHeight - 1) / 2);
			}
			break;
		default:
		}

		if (focused) {
			switch (style.getBorderShape()) {
			case 1:
				g.setColor(style.getBorderColor());
				// Border 1 outlines the whole widget, margins included, using getX, getY, getWidth
				// and getHeight; border 2 rounds it with the x and y fields.
				g.drawRect(getX(), getY(), getWidth(), getHeight());
				break;
			case 2:
				g.setColor(style.getBorderColor());
				g.drawRoundRect(x, y, getWidth(), getHeight(), contentHeight,
						contentHeight);
				break;
			case 4: // Draw side triangles, then the arrow triangle
				g.setColor(style.getBorderColor());
				// The inner triangles are inset by 1 to 2 pixels inside those of shape 6, using
				// symbolWidth from that shape; there is no break, so control falls through into
				// case 5.
				g.fillTriangle(contentX - 1, contentY + 2, contentX - symbolWidth + 2,
						contentY + contentHeight / 2, contentX - 1, contentBottom - 2);
				g.fillTriangle(contentRight + 1, contentY + 2, contentRight + symbolWidth - 2,
						contentY + contentHeight / 2, contentRight + 1, contentBottom - 2);

			case 5: // Draw arrow triangle only
				// Repaints the shape 8 arrow in the border color, using the size stored the last
				// time shape 8 was painted.
				if (symbolWidth > 0) {
					g.setColor(style.getBorderColor());
					g.fillTriangle(contentX, contentY, contentX, contentY
							+ symbolHeight - 1, contentX + symbolWidth - 1, contentY
							+ (symbolHeight - 1) / 2);
				}
				break;
			default:
			}
		}
	}

}
