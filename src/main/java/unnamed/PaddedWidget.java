package unnamed;

public abstract class PaddedWidget extends Element {

  /**
   * Copies margins and paddings from the bounds in left, right, top, bottom order.
   */
  public void applyInsets(LayoutBounds bounds) {
    this.setMargin(bounds.getMarginLeft(), bounds.getMarginRight(), bounds.getMarginTop(), bounds.getMarginBottom());
    this.setPadding(bounds.getPaddingLeft(), bounds.getPaddingRight(), bounds.getPaddingTop(), bounds.getPaddingBottom());
  }

  /**
   * Steps an animated widget to its next frame; the progress indicator overrides it.
   */
  public void advance() {
  }
  
}
