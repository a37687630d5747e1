package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows search results: pagination, indicator that there are pictures, results count
 */

public class ResultPageView extends AbstractMenu {

    // radius of the pagination arc in percent of the height
    private int radiusPercent = 0;

    // vertical offset in percent of the height
    private int offsetPercent = 0;

    // number of slots the text region width is divided into
    private int slotCount = 0;

    private int backColor = 0;

    private int arrowColor = 0;

    private int pageNum = 0;

    private int searchCount = 0;

    private boolean isPageNumSet = false;

    private ItemHeader header = null;

    private Widget listener = null;

    private boolean hasIndicator = false;

    private boolean isNextAvailable = false;

    private boolean isPrevAvailable = false;

    //indicator image notifies users that search results have images
    private Image indicatorImage = null;

    /**
     * radiusPercent and offsetPercent both read getWidthValue from style 20, so the arc radius and
     * the vertical offset are always the same percentage of the height.
     */
    public ResultPageView(Widget listener) {
        this.listener = listener;

        // init styles
        styleId = 20;
        TextPanel styleManager = (TextPanel) ScreenManager.styles.createComponent(styleId);
        bind(styleManager);

        this.radiusPercent = styleManager.getWidthValue();
        this.offsetPercent = styleManager.getWidthValue();
        this.backColor = styleManager.getLeftValue();
        this.arrowColor = styleManager.getRightValue();
        this.slotCount = styleManager.getBottomValue();

        header = new ItemHeader( styleManager.getHeaderStyle(), this);
        addItem(Resources.getString("search.result.title1"), header);

        //indicator initialization
        try {
            // Any load failure, including a missing resource, is caught here; indicatorImage then
            // stays null and drawIndicator draws nothing.
            indicatorImage = Image.createImage("/resources/descr_foto_small.png");
        } catch (Throwable e) {
            System.out.println("Image indication exception! e: " + e.toString());
        }
    }

    /**
     * The pagination band is painted first so the content draws over it; the indicator is painted
     * last so it stays on top.
     */
    public void paint(Graphics g) {
        drawPagination(g);
        paintBackground(g);
        drawIndicator(g);
    }

    private void drawIndicator(Graphics g) {
        if (hasIndicator && indicatorImage != null) {
            // Anchored TOP|LEFT at (right - width, bottom - height), so the image's bottom-right
            // corner sits at (right, bottom).
            g.drawImage(indicatorImage, right - indicatorImage.getWidth(),
                    bottom - indicatorImage.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }

    private void drawPagination(Graphics g) {
        // Integer percent of the height, truncated. With a height of 200 and 10 percent for both:
        // radius 20, offset 20, offsetY = bottom - 20, offsetYDown = bottom, offsetYDown2 = bottom
        // + 20.
        int radius = getHeight() * radiusPercent / 100;
        int offset = getHeight() * offsetPercent / 100;
        int offsetY = bottom - radius * 2 + offset;
        int diameter = radius * 2;
        int offsetYDown = bottom - radius + offset;
        int offsetYDown2 = offsetYDown + radius;

        int leftArrowLeftOffset = contentX;
        int usefulRegionWidth = (right - diameter / 2) - leftArrowLeftOffset;

        g.setColor(backColor);
        // A start of 0 and an arc of -90 runs clockwise from 3 to 6 o'clock. Together with the
        // rectangle below, this forms a band of height radius with a rounded lower-right end.
        g.fillArc(right - diameter, offsetY, diameter, diameter, 0, -90);
        g.setColor(backColor);
        g.fillRect(0, offsetYDown, right - diameter / 2, radius);

        // Center strings
        String nextPageTxt = "...";
        // The label shows "..." until setPageNumber has been called once. Nothing in this class
        // clears isPageNumSet again.
        if (isPageNumSet) {
            nextPageTxt = Integer.toString(pageNum);
        }

        String searchCountTxt = Integer.toString(searchCount);
        // Text metrics come from style 10, not from this view's style 20.
        DisplayConfig config = (DisplayConfig) ScreenManager.styles.createComponent(10);

        int fontHeight = config.getFont().getHeight();

        int txtHeight = fontHeight + config.getMarginTop()
                + config.getMarginBottom() + config.getPaddingTop() + config.getPaddingBottom();

        // evaluate Y to set strings in the middle between upper and lower arcs
        int textOffsetY = offsetYDown + (offsetYDown2 - offsetYDown - txtHeight) / 2; // (0,0) is top left corner
        // slotCount must be non-zero, because integer division by zero throws ArithmeticException.
        // With usefulRegionWidth 200 and slotCount 5: slotWidth 40 and bottomTextWidth 120. Each
        // label gets 60, giving the layout [count 60][prev 40][next 40][page 60].
        int slotWidth = usefulRegionWidth / slotCount;
        int bottomTextWidth = usefulRegionWidth - 2 * slotWidth;

        // draw prev arrow
        if (isPrevAvailable) {
            g.setColor(arrowColor);
            // The upward triangle has its base at textOffsetY + txtHeight and its apex at
            // textOffsetY. It fills the slot just right of the count label.
            g.fillTriangle(leftArrowLeftOffset + bottomTextWidth / 2, textOffsetY
                    + txtHeight,
                    leftArrowLeftOffset + bottomTextWidth / 2 + slotWidth, textOffsetY
                            + txtHeight, leftArrowLeftOffset + bottomTextWidth / 2
                            + slotWidth / 2, textOffsetY);
        }

        WrappedText searchCountItem = new WrappedText(searchCountTxt, bottomTextWidth / 2);
        WrappedText nextPageItem = new WrappedText(nextPageTxt, bottomTextWidth / 2);

        searchCountItem.layout(leftArrowLeftOffset, textOffsetY);
        // Positioned so that the page label's block ends at right - radius, the right edge of the
        // useful region.
        nextPageItem.layout((right - diameter / 2) - bottomTextWidth
                / 2, textOffsetY);

        searchCountItem.paint(g);
        nextPageItem.paint(g);

        // draw next arrow
        if (isNextAvailable) {
            // The next arrow takes the slot after the prev arrow's slot and points down.
            int startPoint = leftArrowLeftOffset + slotWidth + bottomTextWidth
                    / 2;

            g.setColor(arrowColor);
            g.fillTriangle(startPoint, textOffsetY, startPoint + slotWidth,
                    textOffsetY, startPoint + slotWidth / 2, textOffsetY
                            + txtHeight);

        }
    }

    /**
     * Update screen with new search results
     * @param keywords
     * @param nextSearchBid
     * @param lastSearchBid
     * @param resultsLabel
     * @param searchCount
     * @param pageNum
     * @param hasIndicator
     * @param isNextAvailable
     * @param isPrevAvailable
     */
    public void updateResults(String keywords, String nextSearchBid, String lastSearchBid, String resultsLabel,
                              int searchCount, int pageNum, boolean hasIndicator, boolean isNextAvailable,
                              boolean isPrevAvailable) {
        // The pageNum argument goes only to header; the pagination label keeps the value given
        // to setPageNumber.
        this.hasIndicator = hasIndicator;

        header.setDetails(keywords, 0, nextSearchBid,
                3, lastSearchBid, 3,
                resultsLabel, pageNum);

        this.searchCount = searchCount;
        this.isNextAvailable = isNextAvailable;
        this.isPrevAvailable = isPrevAvailable;

        // Called after every field is updated, so the listener receives the new state.
        listener.attachItem(this);
    }

    /**
     * Page available on this objects, call this on new search starting to notify user about loading pages
     */
    public void setPageNumber( int num) {
        pageNum = num;
        isPageNumSet = true;
        listener.attachItem(this);
    }

    public void addSubForm( String id) {
        // Index 0 replaces the results section added in the constructor.
        setItem(0, new ItemHeader(contentWidth, id, this));
    }

    /**
     * display must be a SearchResultsScreen, otherwise the cast throws ClassCastException; the
     * same holds for moveUp.
     */
    public void moveDown( Widget display) {
        ((SearchResultsScreen) display).onNext();
    }

    public void moveUp( Widget display) {
        ((SearchResultsScreen) display).onPrevious();
    }

    /**
     * After this, header and listener are null, so updateResults and setPageNumber would throw
     * NullPointerException.
     */
    public void onRelease() {
        header.onRelease();
        header = null;
        listener = null;
    }

}
