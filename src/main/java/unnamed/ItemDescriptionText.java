/*
 * Text line for the item form; the constructor lays it out with the display config that the style
 * registry creates for style 7.
 */
package unnamed;

public class ItemDescriptionText extends AlignedText {
	private final ItemDescriptionForm owner;

	public ItemDescriptionText(ItemDescriptionForm owner, String text) {
		this.owner = owner;
		this.styleId = 7;

		DisplayConfig params = (DisplayConfig) ScreenManager.styles.createComponent(this.styleId);
		layoutText(params, text);
	}
}
