/*
 * Wraps an Image as an Element sized exactly to the image, with zero margin and padding, drawn
 * with its top-left corner at the content origin.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * <p>
 * Allows to use image objects as normal widgets.
 * </p>
 */
public class ImageSprite extends Element {

    private Image image = null;

    /**
     * The image must not be null, since its width and height are read at once.
     */
    public ImageSprite(Image image) {
        this.image = image;
        contentHeight = image.getHeight();
        contentWidth = image.getWidth();
        setMargin(0, 0, 0, 0);
        setPadding(0, 0, 0, 0);
    }

	public void paint(Graphics g) {
		g.drawImage(image, contentX, contentY, Graphics.TOP | Graphics.LEFT);
	}

}
