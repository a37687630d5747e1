/*
 * Greeting text laid out once with display style 21, keeping the menu it belongs to.
 */
package unnamed;

public class HelloLabel extends AlignedText {
    private final MyEbayMenu menu;

    public HelloLabel(MyEbayMenu menu, String text) {
        this.menu = menu;
        this.styleId = 21;
        this.layoutText((DisplayConfig) ScreenManager.styles.createComponent(this.styleId), text);
    }
}
