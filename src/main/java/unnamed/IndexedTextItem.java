/*
 * A selectable text cell laid out at a fixed width with style 1023; select and deselect only set
 * the focused flag.
 */
package unnamed;

/**
 * One character cell of the character picker.
 */
public class IndexedTextItem extends AlignedText implements Selectable {

    public IndexedTextItem(String text, int width) {
        styleId = 1023;
        layoutTextWithWidth((DisplayConfig) ScreenManager.styles.createComponent(styleId), text, width);
    }

    public void select() {
        focused = true;
    }

    public void deselect() {
        focused = false;
    }
}
