package unnamed;

public class IconTextItem extends AlignedText {
    /**
     * Laid out once with display config 8 from styles.
     */
    public IconTextItem(String text) {
        this.styleId = 8;
        this.layoutText((DisplayConfig) ScreenManager.styles.createComponent(this.styleId), text);
    }
}
