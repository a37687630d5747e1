/*
 * Blank full-width element that only reserves height. In inset mode, 2 units move into 1-unit top
 * and bottom margins: 5 gives a content height of 3, and 2 or less gives 0.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class Spacer extends Element {
	public Spacer(int resId, boolean bInset) {
		this.contentWidth = PercentScale.scaleWidth(100);
		this.styleId = 1020;

		if (bInset) {
			if (resId > 2) {
				this.contentHeight = (resId - 2);
			} else {
				this.contentHeight = 0;
			}
			this.topMargin = 1;
			this.bottomMargin = 1;
		} else {
			this.contentHeight = resId;
			this.topMargin = 0;
			this.bottomMargin = 0;
		}
		this.topPadding = 0;
		this.bottomPadding = 0;
	}

	public void paint(Graphics gc) {
	}
}
