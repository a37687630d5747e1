/*
 * Paints a framed, scrolling text panel. On the first paint the pending text view is rendered once
 * into cachedImage; every paint then crops a window from that image at vertical offset
 * rightMargin2 and draws it between leftImage at the top and bottomImage at the bottom. Mode 0
 * first draws the background, the border and a shadow, style chooses the decoration images, and
 * extraView, when set, is painted at the right of the window. leftImage, bottomImage and
 * pendingDrawable must be set before the first paint, and arrowImage as well for style 1.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class ImageItem extends PaddedWidget {
    public Image leftImage = null;
    public Image bottomImage = null;
    public Image arrowImage = null;
    public ScrollAnimator extraView = null;
    public TextNoticeAlert pendingDrawable = null;
    public int style = 0;
    public int rightMargin2 = 0;
    public int sideMargin = 0;
    public int gapTop = 0;
    public int gapBottom = 0;
    private boolean firstPaint = true;
    public int mode = 0;
    public int backColor = 0;
    public int textColor = 0;
    public int borderColor = 0;
    public int innerPadding = 0;
    public int outerPadding = 0;
    public Image cachedImage = null;
    public int contentY2 = 0;
    public int contentTop = 0;
    private Image buffer = null;

    public ImageItem() {
    }

    /**
     * Lays the view out at the origin so that it draws into the fresh mutable image from its
     * top-left corner.
     */
    private Image renderComponent(AlignedText comp, int width, int height) {
        Image buff = Image.createImage(width, height);
        Graphics g = buff.getGraphics();
        comp.layout(0, 0);
        comp.paint(g);
        return buff;
    }

    /**
     * The background fill covers any part of the window that the source does not reach; drawing at
     * minus the offsets puts source point (moveH, moveV) at the window's top-left, so moveV 30
     * shows source row 30 first.
     */
    private Image cropImage(Image src, int moveH, int moveV, int rectWidth, int rectHeight) {
        Image retImg = Image.createImage(rectWidth, rectHeight);
        Graphics g = retImg.getGraphics();
        g.setColor(this.backColor);
        g.fillRect(0, 0, rectWidth, rectHeight);
        g.drawImage(src, -moveH, -moveV, 0 | Graphics.TOP | Graphics.LEFT);
        return retImg;
    }

    public void paintBackground(Graphics g) {
        switch (this.mode) {
            case 0:
                g.setColor(this.backColor);
                g.fillRect(this.x - this.leftPadding, this.y - this.topPadding, this.contentWidth + this.leftPadding + this.rightPadding, this.contentHeight + this.topPadding + this.bottomPadding);
                g.setColor(this.borderColor);
                g.drawRect(this.x - this.leftPadding, this.y - this.topPadding, this.contentWidth + this.leftPadding + this.rightPadding, this.contentHeight + this.topPadding + this.bottomPadding);
                // The two textColor strips are outerPadding thick and set in by innerPadding,
                // forming a shadow along the lower and right sides of the padded box.
                g.setColor(this.textColor);
                g.fillRect((this.x + this.leftMargin) + this.innerPadding, this.bottom + this.topPadding, this.contentWidth + this.leftPadding + this.rightPadding - this.innerPadding + this.outerPadding, this.outerPadding);
                g.fillRect(this.right + this.rightPadding, this.y - this.topPadding + this.innerPadding, this.outerPadding, this.contentHeight + this.bottomPadding + this.topPadding - this.innerPadding + this.outerPadding);
        }

        if (this.firstPaint) {
            // Example: contentHeight 100, gaps of 4 and 4, and images 10 and 12 high leave a text
            // window 70 pixels tall.
            this.contentY2 = this.contentHeight - this.gapTop - this.gapBottom - this.leftImage.getHeight() - this.bottomImage.getHeight();
            this.contentTop = this.y + this.leftImage.getHeight() + this.gapTop;
            this.cachedImage = this.renderComponent(this.pendingDrawable, this.contentWidth - this.sideMargin, this.pendingDrawable.getHeight());
            this.buffer = this.cropImage(this.cachedImage, 0, 0, this.contentWidth - this.sideMargin, this.contentY2);
            // The view is dropped after rendering, so one assigned after the first paint is never
            // drawn; later paints only reuse cachedImage.
            this.pendingDrawable = null;
        } else {
            this.buffer = this.cropImage(this.cachedImage, 0, this.rightMargin2, this.contentWidth - this.sideMargin, this.contentY2);
        }

        g.drawImage(this.buffer, this.x + 1, this.contentTop, 0 | Graphics.TOP | Graphics.LEFT);
        g.setColor(this.backColor);
        // Clears the top and bottom bands, each image height plus its gap, to backColor before the
        // images are drawn over them.
        g.fillRect(this.x + 1, this.y + 1, this.contentWidth - 1, this.leftImage.getHeight() + this.gapTop - 1);
        g.fillRect(this.x + 1, this.bottom - this.bottomImage.getHeight() - this.gapBottom, this.contentWidth - 1, this.bottomImage.getHeight() + this.gapBottom);
        // Styles 0 and 2 draw the same two images, and style 1 adds the arrow at the lower right,
        // inset by sideMargin; any other style draws no images.
        switch (this.style) {
            case 0:
                g.drawImage(this.leftImage, this.x + 1, this.y + 1, 0 | Graphics.TOP | Graphics.LEFT);
                g.drawImage(this.bottomImage, this.x + 1, this.bottom - this.bottomImage.getHeight(), 0 | Graphics.TOP | Graphics.LEFT);
                break;
            case 1:
                g.drawImage(this.leftImage, this.x + 1, this.y + 1, 0 | Graphics.TOP | Graphics.LEFT);
                g.drawImage(this.bottomImage, this.x + 1, this.bottom - this.bottomImage.getHeight(), 0 | Graphics.TOP | Graphics.LEFT);
                g.drawImage(this.arrowImage, this.right - this.arrowImage.getWidth() - this.sideMargin, this.bottom - this.arrowImage.getHeight(), 0 | Graphics.TOP | Graphics.LEFT);
                break;
            case 2:
                g.drawImage(this.leftImage, this.x + 1, this.y + 1, 0 | Graphics.TOP | Graphics.LEFT);
                g.drawImage(this.bottomImage, this.x + 1, this.bottom - this.bottomImage.getHeight(), 0 | Graphics.TOP | Graphics.LEFT);
        }

        if (this.extraView != null) {
            this.extraView.layout(this.getX() + this.getWidth() - this.rightMargin - this.rightPadding - this.sideMargin / 2, this.y + this.leftImage.getHeight() + this.gapTop);
            this.extraView.paint(g);
        }

        this.firstPaint = false;
    }
}
