/*
 * Drives a progress animation. An anonymous PaddedWidget, built from style component 16, holds a
 * list of frame image names and cycles through them. advanceProgress moves to the next frame, and
 * showProgress asks the canvas to repaint just that widget. closeProgress stops the Heartbeat and
 * repaints the whole screen without the widget, and reset swaps any running Heartbeat for a new
 * one.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ProgressController {

    private Heartbeat loader = null;
    private PaddedWidget progressItem = null;

    public ProgressController() {
        progressItem = new PaddedWidget() {
            private Vector frames = null;
            private int frameIndex = 0;
            private int frameCount = 0;
            private String currentFrame = null;

            {
                ProgressImages r = (ProgressImages) ScreenManager.styles.createComponent(16);
                contentWidth = r.getImageWidth();
                contentHeight = r.getImageHeight();

                frames = r.getImages();
                frameCount = frames.size();
                applyInsets(r);
            }

            public void paint(Graphics g) {
                // Each paint loads the current frame from its resource name and adopts that
                // image's size as the content size; a load failure is only printed.
                if (currentFrame != null) {
                    try {
                        Image image = Image.createImage(currentFrame);
                        g.drawImage(image, contentX, contentY, Graphics.LEFT | Graphics.TOP);
                        contentWidth = image.getWidth();
                        contentHeight = image.getHeight();
                    } catch (Exception e) {
                        System.out.println("Displaying progress error: " + e.getMessage());
                    }
                }

            }

            public void advance() {
                // The modulo wraps the ever-growing frameIndex, so with 4 frames the fifth call
                // shows frame 0 again.
                int renderIndex = frameIndex % frameCount;

                currentFrame = (String) frames.elementAt(renderIndex);

                frameIndex++;

            }
        };
        // Top-right placement: the widget's right edge sits at 98% of the screen width.
        progressItem.layout(PercentScale.scaleWidth(98) - progressItem.getWidth(), 0);



    }

    public void reset() {
        while (loader != null) {
            loader.stop();
            loader = null;
        }
        loader = new Heartbeat();
    }

    public void closeProgress() {
        if (loader != null) {
            loader.stop();
            // A null element makes the canvas repaint its whole buffer at the current scroll
            // position, which paints over the progress image.
            ScreenManager.canvas.repaintSole(null, true);
            loader = null;
        }
    }

    public void showProgress() {
        ScreenManager.canvas.repaintSole(progressItem, false);
    }

    public void advanceProgress() {
        progressItem.advance();
    }
}
