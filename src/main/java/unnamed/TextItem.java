package unnamed;

public class TextItem extends BaseItemForm {
   public TextItem(String text, int maxLength) {
      // 1011 is the style id ItemFactory uses to measure list type 1010.
      this.typeId = 1011;
      this.width = maxLength;
      TextStyle style = (TextStyle)ScreenManager.paramState.createComponent(this.typeId);
      this.init(style, text);
   }
}
