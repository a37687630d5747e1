/*
 * Maps a list's style id to the row item class it should hold, and measures header, row and footer
 * heights from the TextStyle tied to that id. Each list id n uses text style n+1; for example 1010
 * uses 1011, which is also the style TextItem builds itself with. PagedList calls createItem for
 * each added row and the three height getters in load.
 */
package unnamed;

public class ItemFactory {
   private final int headerIndex = 0;
   private final int rowIndex = 1;
   private final int footerIndex = 2;

   /**
    * Any style id other than the five handled here returns null.
    */
   public BaseItemForm createItem(PagedList container, String data, int totalLength) {
      BaseItemForm createdItem = null;
      int itemType = container.getStyleId();
      if(itemType == 1010) {
         TextItem textItem = (TextItem)createdItem;
         createdItem = new TextItem(data, totalLength);
      } else if(itemType == 1014) {
         SelectableTextItem messageItem = (SelectableTextItem)createdItem;
         createdItem = new SelectableTextItem(data, totalLength);
      } else if(itemType == 1008) {
         TextMenuItem isMessageItem = (TextMenuItem)createdItem;
         createdItem = new TextMenuItem(data, totalLength);
      } else if(itemType == 2) {
         TitleItem titleItem = (TitleItem)createdItem;
         createdItem = new TitleItem(data, totalLength);
      } else if(itemType == 1012) {
         ItemForm listItem = (ItemForm)createdItem;
         createdItem = new ItemForm(data, totalLength);
      }

      return createdItem;
   }

   public int getHeaderHeight(PagedList container) {
      return this.measure(container, 0);
   }

   public int getRowHeight(PagedList container) {
      return this.measure(container, 1);
   }

   public int getFooterHeight(PagedList container) {
      return this.measure(container, 2);
   }

   /**
    * Expects one of the same five ids; for any other the model stays null and the first getter
    * call throws a NullPointerException. A measure type outside 0 to 2 returns 0.
    */
   private int measure(PagedList container, int measureType) {
      int descriptor = 0;
      TextStyle model = null;
      int itemType = container.getStyleId();
      if(itemType == 1010) {
         model = (TextStyle)ScreenManager.styles.createComponent(1011);
      } else if(itemType == 1014) {
         model = (TextStyle)ScreenManager.styles.createComponent(1015);
      } else if(itemType == 1008) {
         model = (TextStyle)ScreenManager.styles.createComponent(1009);
      } else if(itemType == 2) {
         model = (TextStyle)ScreenManager.styles.createComponent(3);
      } else if(itemType == 1012) {
         model = (TextStyle)ScreenManager.styles.createComponent(1013);
      }

      if(measureType == 0) {
         descriptor = model.getTopInset() + model.getBottomInset() + model.getTitleSpacing() + model.getBodySpacing();
      } else if(measureType == 1) {
         descriptor = model.getIndent() + model.getLabelSpacing() + model.getValueSpacing() + model.getSmallSpacing() + model.getSmallLeading();
      } else if(measureType == 2) {
         // The footer sum depends on the style's end index: 5 starts from the Y spacing, 6 from X
         // spacing times left padding, and any other value falls back to the row sum.
         if(model.getEndIndex() == 5) {
            descriptor = model.getSpacingY() + model.getLabelSpacing() + model.getValueSpacing() + model.getSmallSpacing() + model.getSmallLeading();
         } else if(model.getEndIndex() == 6) {
            descriptor = model.getSpacingX() * model.getLeftPadding() + model.getLabelSpacing() + model.getValueSpacing() + model.getSmallSpacing() + model.getSmallLeading();
         } else {
            descriptor = model.getIndent() + model.getLabelSpacing() + model.getValueSpacing() + model.getSmallSpacing() + model.getSmallLeading();
         }
      }

      return descriptor;
   }
}
