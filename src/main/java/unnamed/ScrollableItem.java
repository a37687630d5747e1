package unnamed;

/**
 * Container for content
 */

public abstract class ScrollableItem
        extends ImageItem {
    
    // pixels scrolled per step
    private int segmentCount = 0;

    // current scrolling step
    private int scrollIndex = 0;
    
    // number of scrolling steps
    private int stepSize = 0;

    // steps that scroll one extra pixel
    private int stepRemainder = 0;

    // height of the text 
    private int textHeight = 0;

    // height of the text that doesn't fit 
    private int overflowHeight = 0;

    public ScrollableItem() {
    }

    /**
     * Order matters: leftImage, bottomImage and the gaps must be set before overflowHeight is
     * computed. For a type outside 0–2, leftImage keeps whatever it held before.
     */
    public void setup( AlertStyle theme, String value, int type) {
        contentWidth = theme.getWidth();
        contentHeight = theme.getHeight();
        segmentCount = theme.getScrollStep();
        sideMargin = theme.getSideMargin();
        gapTop = theme.getGapTop();
        gapBottom = theme.getGapBottom();
        this.style = type;

        switch (this.style) {
            case 0:
                leftImage = theme.getPlainIcon();

                break;
            case 1:
                leftImage = theme.getConfirmIcon();

                break;
            case 2:
                leftImage = theme.getAlertIcon();

                break;
        }

        bottomImage = theme.getBottomImage();
        arrowImage = theme.getArrowImage();
        applyInsets( theme);

        // init top left point
        int contentOriginX = PercentScale.scaleWidth(50) - contentWidth / 2;
        // Centres the box on the 50 percent points given by PercentScale.
        int contentOriginY = PercentScale.scaleHeight(50) - contentHeight / 2;

        layout( contentOriginX, contentOriginY);
        pendingDrawable = new TextNoticeAlert( value, contentWidth -
                sideMargin - 1);
        textHeight = pendingDrawable.getHeight();
        // Overflow is the text height minus the space left after the icons and gaps. For
        // contentHeight 100, icons 20 and 10, and gaps 5 and 5, the space is 60; a text height of
        // 95 gives an overflow of 35.
        overflowHeight = textHeight - contentHeight + leftImage.getHeight()
                + bottomImage.getHeight() +
                gapBottom + gapTop;

        if (overflowHeight > 0) {
            // The theme scroll step must be non-zero here. With an overflow of 35 and a step of
            // 10: stepSize 3 and remainder 5. Since 5 >= 3, segmentCount becomes 11 and the
            // remainder 2, giving offsets -12, -24, -35.
            stepSize = overflowHeight / segmentCount;
            stepRemainder = overflowHeight % segmentCount;

            if (stepSize > 0) {
                if (stepRemainder >= stepSize) {
                    segmentCount += stepRemainder / stepSize;
                    stepRemainder %= stepSize;
                }
            } else {
                // aligning behavior for case when text to scroll 
                // is less than scroller line count
                stepSize = 1;
                // With an overflow of 4 and a step of 10: one step of 4 pixels.
                segmentCount = stepRemainder;
                stepRemainder = 0;
            }

            // The scroll bar exists only when text overflows. Without overflow stepSize stays 0,
            // so scrollDown never reaches extraView.
            extraView = createScrollBar( segmentCount);
            extraView.configure( textHeight, stepSize);
        }

        backColor = theme.getBackColor();
        textColor = theme.getTextColor();
        borderColor = theme.getBorderColor();
        innerPadding = theme.getInnerPadding();
        outerPadding = theme.getOuterPadding();
        mode = theme.getMode();
    }

    /**
     * Gets dialog style
     */
    public int getType() {
        return this.style;
    }
    
    /**
     * Removes the dialog from the screen state and calls onActivate()
     */
    public void activate() {
        ScreenManager.alerts.dismissCurrent( this);
        onActivate();
    }

    /**
     * For dialogs of style 1, removes the dialog from the screen state and calls onDeactivate()
     */
    public void deactivate() {
        // Only style 1 dialogs react; other styles stay on screen.
        if (style == 1) {
            ScreenManager.alerts.dismissCurrent( this);
            onDeactivate();
        }
    }

    public void scrollUp() {
        if (scrollIndex > 0) {
            scrollIndex--;
            rightMargin2 = -currentOffset();

            // selects offset according current number of scrolling  
            extraView.updatePosition( currentOffset());
            ScreenManager.getCurrent().notifyText( "alert navi");
        }
    }

    public void scrollDown() {
        if (scrollIndex < stepSize) {
            scrollIndex++;
            rightMargin2 = -currentOffset();

            // selects offset according current number of scrolling  
            extraView.updatePosition( currentOffset());
            ScreenManager.getCurrent().notifyText( "alert navi");
        }
    }
    
    /**
     * Called by activate()
     */
    public void onActivate() {
    }
    
    /**
     * Called by deactivate()
     */
    public void onDeactivate() {
    }

    // returns appropriate scrolling animator
    private ScrollAnimator createScrollBar( int scrollLength) 
    {
        // positionsCount and the last constructor argument are the same visible text height.
        int positionsCount = contentHeight - leftImage.getHeight() - bottomImage
                .getHeight() - gapBottom - gapTop;

        return new ScrollAnimator( positionsCount, PercentScale
                .scaleWidth( 2), scrollLength, contentHeight
                - leftImage.getHeight() - bottomImage.getHeight() - gapBottom - gapTop);
    }
    
    /**
     * Returns offset for current scrolling index
     */
    private int currentOffset() {
        // The last step returns exactly -overflowHeight. The first stepRemainder steps move
        // segmentCount + 1 pixels each and the rest move segmentCount.
        if (scrollIndex == 0) {
            return 0;
        } else if (scrollIndex == stepSize) {
            return -overflowHeight;
        } else if (scrollIndex <= stepRemainder) {
            return -(segmentCount + 1) * scrollIndex;
        } else {
            return -((segmentCount + 1) * stepRemainder
                    + segmentCount * (scrollIndex - stepRemainder));
        }
    }
}
