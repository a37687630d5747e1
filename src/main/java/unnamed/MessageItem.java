package unnamed;

import javax.microedition.lcdui.Graphics;

public class MessageItem extends ScrollableItem {
	
	public MessageItem(String text, int mode) {
		this.styleId = 1006;
		Theme style = (Theme)ScreenManager.paramState.get(styleId);
		this.setup(style, text, mode);
	}
	
	/**
	 * Only the background is painted here; no message text is drawn.
	 */
	public void paint(Graphics page) {
		drawBackground(page);
	}

}
