package unnamed;

public class TextItem2 extends AlignedText {
  /**
   * Lays out one line of text in style 14 on construction.
   */
  public TextItem2(String line) {
    styleId = 14;
    this.layoutText((DisplayConfig) ScreenManager.paramState.createComponent(styleId), line);
  }
}
