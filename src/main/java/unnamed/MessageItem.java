/*
 * Scrollable message built from style entry 1006, whose paint override draws only the background.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class MessageItem extends ScrollableItem {
	
	public MessageItem(String text, int mode) {
		this.styleId = 1006;
		AlertStyle style = (AlertStyle)ScreenManager.styles.createComponent(styleId);
		this.setup(style, text, mode);
	}
	
	public void paint(Graphics page) {
		paintBackground(page);
	}

}
