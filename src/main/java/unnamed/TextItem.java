/*
 * Row item built with text style 1011, taking the width it is given as its content width.
 */
package unnamed;

public class TextItem extends BaseItemForm {
   public TextItem(String text, int maxLength) {
      this.styleId = 1011;
      this.contentWidth = maxLength;
      TextStyle style = (TextStyle)ScreenManager.styles.createComponent(this.styleId);
      this.init(style, text);
   }
}
