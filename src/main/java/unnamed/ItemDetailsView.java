/*
 * Paints four stacked rows for title, bid, buy-it-now price and time left, placing each value
 * right after its label's text width. The constructor builds the labels and sums their heights.
 * updateFields swaps the title label for a title value and creates the other three values, each
 * sized to the width beside its label. paint uses the summed height to centre the block vertically
 * between contentY and the parent view's bottom, then lays out and paints each row top to bottom.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * ItemDetailsView shows the title, bid, buy-it-now price and time left
 * of an item
 */
public class ItemDetailsView extends Element {
    private StyledText titleLabel;
    private StyledText titleValue;
    private int valueX = 0;
    private StyledText bidLabel;
    private StyledText bidValue;
    private int bidValueX = 0;
    private StyledText binPriceLabel;
    private StyledText binPriceValue;
    private int binPriceValueX = 0;
    private StyledText timeLeftLabel;
    private StyledText timeLeftValue;
    private int timeLeftValueX;
    private AbstractMenu parentView;
    private int labelsHeight = 0;
    private boolean showDetails = true;
    private StyledText compactValue;

    /**
     * Creates the component
     *
     * @param _width width available for the component
     * @param _parent view that holds this component
     */
    public ItemDetailsView(int _width, AbstractMenu _parent) {

        contentWidth = _width;
        parentView = _parent;

        setMargin(0, 0, 0, 0);
        setPadding(0, 0, 0, 0);

        titleLabel = new StyledText(Resources.getString("item.title") + ":", _width, 2,
                0);

        // The title value takes the full width because it replaces the title label on its own row
        // instead of sitting beside it.
        valueX = _width;

        bidLabel = new StyledText(Resources.getString("bid.abbr") + ": ",
                _width, 1, 0);

        // Each value gets the width left after its label text. For example, a width of 176 with a
        // 40-pixel label leaves 136 for the bid value.
        bidValueX = _width - bidLabel.getTextWidth();

        binPriceLabel = new StyledText(Resources.getString("bin.price.abbr") +
                ": ", _width, 1, 0);

        binPriceValueX = _width - binPriceLabel.getTextWidth();

        timeLeftLabel = new StyledText(Resources.getString("time.left.abbr") +
                ": ", _width, 1, 0);

        timeLeftValueX = _width - timeLeftLabel.getTextWidth();


        // labelsHeight drives the vertical centring in paint, so it has to be recomputed whenever
        // a row's height changes.
        labelsHeight = titleLabel.getHeight() + bidLabel.getHeight() +
                binPriceLabel.getHeight() + timeLeftLabel.getHeight();

    }

    /**
     * If the block fits, it is centred: bottom 200, contentY 40 and labelsHeight 100 give y = 30.
     * If the block is taller than that space, y is 0 and painting starts at contentY.
     */
    public void paint(Graphics g) {

        // Start the y measurement from this position (vertically centered)
        int y =
                (parentView.getBottom() - contentY) <
                        labelsHeight ? 0
                        : (parentView.getBottom() -
                        contentY - labelsHeight) / 2;


        // Paint either the detailed view or the compact view...
        if (showDetails) {

            // The title label wins while it exists. Once updateFields nulls it, the title value is
            // drawn in its place.
            if (titleLabel != null) {
                titleLabel.layout(contentX, contentY + y);
                titleLabel.paint(g);
                y += titleLabel.getHeight();
            }
            else if (titleValue != null) {
                titleValue.layout(contentX, contentY + y);
                titleValue.paint(g);
                y += titleValue.getHeight();
            }

            bidLabel.layout(contentX, contentY + y);
            bidLabel.paint(g);
            // The values stay null until updateFields runs, so before that only the labels appear.
            if (this.bidValue != null) {
                this.bidValue.layout(contentX +
                        bidLabel.getTextWidth(), contentY + y);
                this.bidValue.paint(g);
            }
            y += bidLabel.getHeight();

            binPriceLabel.layout(contentX, contentY + y);
            binPriceLabel.paint(g);
            if (this.binPriceValue != null) {
                this.binPriceValue.layout(contentX +
                        binPriceLabel.getTextWidth(), contentY + y);
                this.binPriceValue.paint(g);
            }
            y += binPriceLabel.getHeight();

            // The time-left row is last, so y is not advanced after it.
            timeLeftLabel.layout(contentX, contentY + y);
            timeLeftLabel.paint(g);
            if (this.timeLeftValue != null) {
                this.timeLeftValue.layout(contentX +
                        timeLeftLabel.getTextWidth(), contentY + y);
                this.timeLeftValue.paint(g);
            }
        }
        else {
            this.compactValue.layout(contentX, contentY + y);
            this.compactValue.paint(g);
        }



    }

    public void updateFields(String title, int style1, String bid, int style2,
                             String binPrice, int style3, String duration, int style4) {

        // Clearing the label is what makes paint switch to the title value from now on.
        titleLabel = null;
        titleValue = new StyledText(title, valueX, 2, style1);
        bidValue = new StyledText(bid, bidValueX, 1, style2);
        binPriceValue = new StyledText(binPrice, binPriceValueX, 1, style3);
        timeLeftValue = new StyledText(duration, timeLeftValueX, 1, style4);

        // The sum now uses the title value's height, because that value has taken the title
        // label's row.
        labelsHeight = titleValue.getHeight() + bidLabel.getHeight() +
                binPriceLabel.getHeight() + timeLeftLabel.getHeight();

    }



}
