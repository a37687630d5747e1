package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Contains visual appearance of a selectable widget on the screen.
 */
public class Theme extends LayoutBounds {
   
   /**
    * Number of columns
    */
   private int columns = 0;
   
   /**
    * Number of rows
    */
   private int rows = 0;
   
   /**
    * Number of pixel space between the items
    */
   private int gap = 0;
   
   /**
    * Icon when item is in normal state
    */
   private Image defaultIcon = null;
   
   /**
    * Icon when the item is pressed
    */
   private Image pressIcon = null;
   
   /**
    * Icon when the item has focus
    */
   private Image focusIcon = null;
   
   /**
    * Icon when the item is disabled
    */
   private Image disabledIcon = null;
   
   /**
    * Icon when the item is selected
    */
   private Image selectedIcon = null;
   
   /**
    * Icon when the item has cursor over it
    */
   private Image cursorIcon = null;
   
   /**
    * Margin a top
    */
   private int marginTop = 0;
   
   /**
    * Margin at left
    */
   private int marginLeft = 0;
   
   /**
    * Margin at right
    */
   private int marginRight = 0;
   
   /**
    * Margin at bottom
    */
   private int marginBottom = 0;
   
   /**
    * Padding at top
    */
   private int paddingTop = 0;
   
   /**
    * Padding at left
    */
   private int paddingLeft = 0;
   
   /**
    * Width of the frame
    */
   private int frameWidth = 1;
   
   /**
    * Height of the frame
    */
   private int frameHeight = 1;
   
   /**
    * Frame offset
    */
   private int frameOffset = 0;
   
   /**
    * Grid size is 0 by 0 until both setters are called, so callers see 0 for an unset grid.
    */
   public int getColumns() {
      return columns;
   }
   
   public int getRows() {
      return rows;
   }
   
   public int getGap() {
      return gap;
   }
   
   /**
    * Each icon getter returns null until the matching setter has been called, so every state image
    * is optional.
    */
   public Image getDefaultIcon() {
      return defaultIcon;
   }
   
   public Image getFocusIcon() {
      return focusIcon;
   }
   
   public Image getPressIcon() {
      return pressIcon;
   }
   
   public Image getSelectedIcon() {
      return selectedIcon;
   }
   
   public Image getCursorIcon() {
      return cursorIcon;
   }
   
   /**
    * Margins and paddings all start at 0. This class has only top and left paddings.
    */
   public int getMarginTop() {
      return marginTop;
   }
   
   public int getMarginLeft() {
      return marginLeft;
   }
   
   public int getMarginRight() {
      return marginRight;
   }
   
   public int getMarginBottom() {
      return marginBottom;
   }
   
   public int getPaddingTop() {
      return paddingTop;
   }
   
   public int getPaddingLeft() {
      return paddingLeft;
   }
   
   /**
    * Frame width and height start at 1 rather than 0, so a theme whose frame size is never set
    * still reports a 1 by 1 frame.
    */
   public int getFrameWidth() {
      return frameWidth;
   }
   
   public int getFrameHeight() {
      return frameHeight;
   }
   
   public int getFrameOffset() {
      return frameOffset;
   }
   
   /**
    * Setters store the value without checks: zero, negative or very large numbers are kept as
    * given.
    */
   public void setColumns(int columns) {
      this.columns = columns;
   }
   
   public void setRows(int rows) {
      this.rows = rows;
   }
   
   public void setGap(int gap) {
      this.gap = gap;
   }
   
   /**
    * Passing null returns that state to having no image.
    */
   public void setDefaultIcon(Image defaultIcon) {
      this.defaultIcon = defaultIcon;
   }
   
   public void setFocusIcon(Image focusIcon) {
      this.focusIcon = focusIcon;
   }
   
   public void setPressIcon(Image pressIcon) {
      this.pressIcon = pressIcon;
   }
   
   public void setDisabledIcon(Image disabledIcon) {
      this.disabledIcon = disabledIcon;
   }
   
   public void setSelectedIcon(Image selectedIcon) {
      this.selectedIcon = selectedIcon;
   }
   
   public void setCursorIcon(Image cursorIcon) {
      this.cursorIcon = cursorIcon;
   }
   
   public void setMarginTop(int marginTop) {
      this.marginTop = marginTop;
   }
   
   public void setMarginLeft(int marginLeft) {
      this.marginLeft = marginLeft;
   }
   
   public void setMarginRight(int marginRight) {
      this.marginRight = marginRight;
   }
   
   public void setMarginBottom(int marginBottom) {
      this.marginBottom = marginBottom;
   }
   
   public void setPaddingTop(int paddingTop) {
      this.paddingTop = paddingTop;
   }
   
   public void setPaddingLeft(int paddingLeft) {
      this.paddingLeft = paddingLeft;
   }
   
   public void setFrameWidth(int frameWidth) {
      this.frameWidth = frameWidth;
   }
   
   public void setFrameHeight(int frameHeight) {
      this.frameHeight = frameHeight;
   }
   
   /**
    * The offset starts at 0 and, like the other values, takes any int.
    */
   public void setFrameOffset(int frameOffset) {
      this.frameOffset = frameOffset;
   }
}
