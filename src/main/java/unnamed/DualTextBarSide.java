/*
 * One side of a DualTextBar: its text is wrapped to a fixed width with the bar's theme, and then
 * the theme's insets are applied.
 */
package unnamed;

public class DualTextBarSide extends AlignedText {

    private final DualTextBar owner;

    public DualTextBarSide(DualTextBar anOwner, DisplayConfig theme, String text, int width) {
        owner = anOwner;
        styleId = 1018;
        contentWidth = width;
        layoutTextWithWidth(theme, text, contentWidth);
        applyInsets(theme);
    }

}
