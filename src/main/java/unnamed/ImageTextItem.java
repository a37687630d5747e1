/*
 * Draws a focusable menu row: an image shifted right by indent and, when showText is set, a label
 * 4 pixels past the image, with width, font and color taken from style 1. The constructor sizes
 * the content before applyInsets runs, and select and deselect only flip the focused flag.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A button of the main menu: an image, indented by the given pixels, and optionally a label.
 */
public class ImageTextItem extends ConfiguredWidget implements Selectable {
    private Image image;
    private int indent;
    private String text;
    private boolean showText;

    public ImageTextItem(Image image, int indent, String text, boolean showText) {
        this.image = image;
        this.indent = indent;
        this.text = text;
        this.showText = showText;
        styleId = 1;
        style = (DisplayConfig) ScreenManager.styles.createComponent(styleId);
        contentWidth = style.getWidth();
        // The row is as tall as the taller of image and font: an image 20 high with a 14-pixel
        // font gives 20.
        contentHeight = Math.max(image.getHeight(), style.getFont().getHeight());
        applyInsets(style);
    }

    public void paint(Graphics g) {
        paintBorder(g);
        g.drawImage(image, contentX + indent, contentY, Graphics.TOP | Graphics.LEFT);
        if (showText) {
            g.setColor(style.getTextColor());
            g.setFont(style.getFont());
            // The label starts after indent, image width and a 4-pixel gap: contentX 0, indent 5
            // and a 16-wide image put it at x 25.
            g.drawString(text, contentX + indent + image.getWidth() + 4, contentY, Graphics.TOP | Graphics.LEFT);
        }
    }

    public void select() {
        focused = true;
    }

    public void deselect() {
        focused = false;
    }
}
