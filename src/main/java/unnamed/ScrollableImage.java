/*
 * Shows a viewport window onto a larger image and scrolls it in fixed key steps, vertically
 * through moveUp and moveDown and horizontally through onForward and onBack. The constructor
 * clamps the viewport to the image and splits each scroll range into steps. computeOffsetX and
 * computeOffsetY turn a step index into a non-positive pixel offset, which is stored negated and
 * used as the crop origin in paint. The scroll bars are only created on the first select, so
 * select must run before any navigation, because the move methods call the bars directly.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ScrollableImage extends BaseItem implements Selectable
{

    private Image image;
    private int imageWidth = 0,  imageHeight = 0;
    private int offsetX = 0,  offsetY = 0;
    private int scrollDivisionHeight = 0,  scrollDivisionWidth = 0;
    private ScrollAnimator verticalBar;
    private ScrollIndicator horizontalBar;
    /**
     * Number of key steps across each scroll range; indexX and indexY run from 0 up to these
     * counts, and a count of 0 means that axis does not scroll.
     */
    private int stepCountY = 0,  stepCountX = 0;
    private int indexY = 0,  indexX = 0;
    /**
     * remainderY and remainderX count the leading steps that are one pixel longer than the step
     * size.
     */
    private int remainderY = 0,  remainderX = 0,  thumbWidth=0,padding = 0;
    private int viewWidth = 0,  viewHeight = 0;

    public ScrollableImage(Image image, Widget link)
    {
        super();
        styleId = 1021;
        ScrollConfig config = (ScrollConfig) Globals.styles.createComponent(styleId);
        viewHeight = config.getViewHeight();
        viewWidth = config.getViewWidth();
        padding = config.getPadding();
        thumbWidth = config.getThumbWidth();
        scrollDivisionWidth = config.getStepWidth();
        scrollDivisionHeight = config.getStepHeight();

        this.image = image;
        imageHeight = this.image.getHeight();
        imageWidth = this.image.getWidth();
// postavljanje par presjeka kada je pocetna slika ili siroka ili dugacka
        if (imageHeight < viewHeight)
        {
            viewHeight = imageHeight;
        }
        if (imageWidth < viewWidth)
        {
            viewWidth = imageWidth;
        }
// nacin racunanaj koraka
        if ((imageHeight - viewHeight) > 0)
        {
            // Example: image height 300, view 100 and step 30 give a range of 200, 6 steps and a
            // remainder of 20. Since 20 >= 6, the step grows to 30 + 20 / 6 = 33 and the remainder
            // becomes 20 % 6 = 2, so two steps of 34 and four of 33 cover the 200. A range shorter
            // than one step, say 20, becomes a single step of 20. A step size of 0 from the config
            // throws ArithmeticException here.
            stepCountY = (imageHeight - viewHeight) / scrollDivisionHeight;
            remainderY = (imageHeight - viewHeight) % scrollDivisionHeight;
            if (stepCountY > 0)
            {
                if (remainderY >= stepCountY)
                {
                    scrollDivisionHeight = scrollDivisionHeight + remainderY / stepCountY;
                    remainderY = remainderY % stepCountY;
                }
            }
            else
            {
                stepCountY = 1;
                scrollDivisionHeight = remainderY;
                remainderY = 0;
            }
        }
        // Same step split, applied to the horizontal range.
        if ((imageWidth - viewWidth) > 0)
        {
            stepCountX = (imageWidth - viewWidth) / scrollDivisionWidth;
            remainderX = (imageWidth - viewWidth) % scrollDivisionWidth;
            if (stepCountX > 0)
            {
                if (remainderX >= stepCountX)
                {
                    scrollDivisionWidth = scrollDivisionWidth + remainderX / stepCountX;
                    remainderX = remainderX % stepCountX;
                }
            }
            else
            {
                stepCountX = 1;
                scrollDivisionWidth = remainderX;
                remainderX = 0;
            }
        }
        applyInsets(config);
    }

    /**
     * The vertical bar sits to the right of the viewport, past the padding, and uses the adjusted
     * scrollDivisionHeight as its step length.
     */
    private ScrollAnimator createVerticalBar(int stepHeight)
    {
        ScrollAnimator button = new ScrollAnimator(viewHeight, thumbWidth, stepHeight, viewHeight);
        button.layout(getX() + leftPadding + viewWidth + padding, getY());
        // Each bar enlarges the content size by thumb width plus padding: this one, at the right,
        // the width, and the one below the height.
        contentWidth += thumbWidth + padding;
        return button;
    }

    private ScrollIndicator createHorizontalBar(int stepWidth)
    {
        ScrollIndicator element = new ScrollIndicator(thumbWidth, viewWidth, stepWidth, viewWidth);
        element.layout(getX() + leftPadding, getY() + viewHeight + padding);
        contentHeight += thumbWidth + padding;
        return element;
    }

    /**
     * Drawing the source at (-x, -y) into a new view-sized mutable image puts its pixel (x, y) at
     * the crop's origin; paint builds a new crop on every call.
     */
    private Image cropImage(Image buffer, int x, int y, int viewWidth, int viewHeight)
    {
        Image m = Image.createImage(viewWidth, viewHeight);
        Graphics g = m.getGraphics();
        g.drawImage(buffer, -x, -y, Graphics.LEFT | Graphics.TOP);
        return m;
    }

    public void paint(Graphics g)
    {
        g.drawImage(cropImage(image, 0 + offsetX, 0 + offsetY, viewWidth , viewHeight), getX()+ leftPadding + topPadding, getY(), Graphics.LEFT | Graphics.TOP);
        if (verticalBar != null)
        {
            verticalBar.paint(g);
        }
        if (horizontalBar != null)
        {
            horizontalBar.paint(g);
        }
    }

    /**
     * The bars are built only on the first select, using the step counts from the constructor;
     * later selects reuse them.
     */
    public void select()
    {
        focused = true;
        if (verticalBar == null)
        {
            verticalBar = createVerticalBar(scrollDivisionHeight);
            verticalBar.configure(imageHeight, stepCountY);
        }
        if (horizontalBar == null)
        {
            horizontalBar = createHorizontalBar(scrollDivisionWidth);
            horizontalBar.updateRange(imageWidth, stepCountX);
        }
        Globals.keyHandler.apply(this);
    }

    public void deselect()
    {
        focused = false;
        Globals.keyHandler.apply(this, 0);
    }

    public void moveUp(Widget parent)
    {
        // Moves only while a step is left; when nothing changes, the parent is not asked to
        // repaint.
        if (indexY > 0)
        {
            indexY--;
            offsetY = -computeOffsetY();
            verticalBar.updatePosition(computeOffsetY());
            parent.attachItem(this);
        }
    }

    public void moveDown(Widget parent)
    {
        if (indexY < stepCountY)
        {
            indexY++;
            offsetY = -computeOffsetY();
            verticalBar.updatePosition(computeOffsetY());
            parent.attachItem(this);
        }
    }

    public void onForward(Widget parent)
    {
        // onForward moves the view right by increasing indexX. onBack moves it back left.
        if (indexX < stepCountX)
        {
            indexX++;
            offsetX = -computeOffsetX();
            horizontalBar.onScroll(computeOffsetX());
            parent.attachItem(this);
        }
    }

    public void onBack(Widget parent)
    {
        if (indexX > 0)
        {
            indexX--;
            offsetX = -computeOffsetX();
            horizontalBar.onScroll(computeOffsetX());
            parent.attachItem(this);
        }
    }

    /**
     * Step 0 is the top and the last step is the exact full range, so the end always lines up.
     * Steps up to remainderY are one pixel longer. Example with step 33 and remainder 2: index 3
     * gives -(34 * 2) - 33 * 1 = -101.
     */
    private int computeOffsetY()
    {
        int pos = 0;
        if (indexY == 0)
        {
            pos = 0;
        }
        else if (indexY == stepCountY)
        {
            pos = -(imageHeight - viewHeight);
        }
        else if (indexY <= remainderY)
        {
            pos = -(scrollDivisionHeight + 1) * indexY;
        }
        else
        {
            pos = -(scrollDivisionHeight + 1) * remainderY - scrollDivisionHeight * (indexY - remainderY);
        }
        return pos;
    }

    private int computeOffsetX()
    {
        int pos = 0;
        if (indexX == 0)
        {
            pos = 0;
        }
        else if (indexX == stepCountX)
        {
            pos = -(imageWidth - viewWidth);
        }
        else if (indexX <= remainderX)
        {
            pos = -(scrollDivisionWidth + 1) * indexX;
        }
        else
        {
            pos = -(scrollDivisionWidth + 1) * remainderX - scrollDivisionWidth * (indexX - remainderX);
        }
        return pos;
    }
}
