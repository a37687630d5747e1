package unnamed;

import javax.microedition.lcdui.Font;

public class StyledText extends AlignedText {

	private int padding = 0;
	private String text = null;
	private Font font = null;

	public StyledText(String container, int width, int size, int align) {
		// For an align outside 0 to 3, styleId keeps its previous value.
		switch(align){
		case 0:
			styleId = 24;
			break;
		case 1:
			styleId = 23;
			break;
		case 2:
			styleId = 22;
			break;
		case 3:
			styleId = 25;
			break;
		}
		// size serves as the line limit and is kept so that setText can apply it again.
		padding = size;
		// fetches the style for the chosen alignment
		DisplayConfig myFormat = (DisplayConfig) ScreenManager.styles.createComponent(styleId);
		// The text wraps within width minus the horizontal margins and paddings. For example,
		// width 120 and fin 10 give 110.
		int fin = myFormat.getMarginLeft() + myFormat.getMarginRight() +
			myFormat.getPaddingLeft() + myFormat.getPaddingRight();
		// sets the maximum lines according to the passed argument
		myFormat.setMaxLines(size);
		// passes the format in for parsing the text
		layoutTextWithWidth(myFormat, container, width - fin);

		// kept for measuring the text width
		text = container;
		font = myFormat.getFont();
	}

		// lays out new text with the same style and line limit
		public void setText(String replacement) {
			DisplayConfig formatting;
			formatting = (DisplayConfig) ScreenManager.styles.createComponent(styleId);
			formatting.setMaxLines(padding);
			layoutText(formatting, replacement);
			text = replacement;
		}

		public int getTextWidth() {
			// This measures the text last laid out.
			char[] buffer = text.toCharArray();
			return font.charsWidth(buffer, 0, buffer.length);
		}

}
