/*
 * Lays out text within a width reduced by style 1016's horizontal margins and padding; for
 * example, 200 minus 4+4+2+2 leaves 188.
 */
package unnamed;

public class WrappedText extends AlignedText {
  public WrappedText(String txt, int maxWidth) {
    styleId = 1016;
    DisplayConfig style = (DisplayConfig) ScreenManager.styles.createComponent(styleId);
    maxWidth -= style.getMarginLeft() + style.getMarginRight()
    + style.getPaddingLeft() + style.getPaddingRight();
    this.layoutTextWithWidth(style, txt, maxWidth);
    applyInsets(style);
  }
}
