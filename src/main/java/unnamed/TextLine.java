/*
 * One line of text, laid out in the look of style 14.
 */
package unnamed;

public class TextLine extends AlignedText {
  public TextLine(String line) {
    styleId = 14;
    // The style must be a DisplayConfig, or the cast throws.
    this.layoutText((DisplayConfig) ScreenManager.styles.createComponent(styleId), line);
  }
}
