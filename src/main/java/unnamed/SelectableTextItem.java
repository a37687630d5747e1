package unnamed;

public class SelectableTextItem extends BaseItemForm implements Selectable {
	/**
	 * width sets the content width. The style is always id 1015, looked up from styles.
	 */
	public SelectableTextItem(String message, int width) {
		this.styleId = 1015;
		this.contentWidth = width;
		TextStyle style = (TextStyle) ScreenManager.styles.createComponent(this.styleId);

		init(style, message);
	}
}
