package unnamed;

public class MessageItem2 extends BaseItemForm implements Selectable {
	/**
	 * width sets the content width. The style is always id 1015, looked up from paramState.
	 */
	public MessageItem2(String message, int width) {
		this.styleId = 1015;
		this.contentWidth = width;
		TextStyle style = (TextStyle) ScreenManager.paramState.createComponent(this.styleId);

		init(style, message);
	}
}
