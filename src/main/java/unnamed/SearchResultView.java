package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The tabs of the user's lists (bidding, watching, selling), each showing one item, with the item's
 * number and the count of the list. Left and right switch the tab, down and up step to the next
 * and the previous item.
 */
public class SearchResultView extends AbstractMenu {
    private MyEbayMenu listener;
    private int itemNumber = 0;
    // -1 while the count is pending
    private int count = -1;
    private boolean hasNext = false;
    private boolean hasPrevious = false;
    // the tab labels wrap in the narrow cells of the tabs not chosen; the row goes below the tallest
    private int tabsHeight = 0;
    private int counterHeight = 0;

    public SearchResultView(MyEbayMenu listener) {
        this.listener = listener;
        styleId = 19;
        bind((HintPanel) ScreenManager.styles.createComponent(styleId));
        addItem(Resources.getString("search.result.title3"), null);
        addItem(Resources.getString("search.result.title2"), null);
        addItem(Resources.getString("search.result.title4"), null);
        for (int i = 0; i < labels.size(); i++) {
            int narrow = (contentWidth - contentWidth * 50 / 100) / (labels.size() - 1);
            tabsHeight = Math.max(tabsHeight, new WrappedText((String) labels.elementAt(i), narrow).getHeight());
        }
        counterHeight = new WrappedText("0/0", contentWidth).getHeight();
        ItemHeader row = new ItemHeader(contentWidth, this);
        row.setDetails("-", 0, "-", 3, "-", 0, "-", 0);
        // the tabs, one row of an item and the counter below it
        contentHeight = tabsHeight + 1 + row.getHeight() + counterHeight - topMargin - topPadding;
        reset();
    }

    /**
     * The rows end where the counter begins.
     */
    public int getContentBottom() {
        return contentBottom - counterHeight;
    }

    public void paint(Graphics g) {
        paintBackground(g);
        String counter = itemNumber + "/" + (count == -1 ? "..." : String.valueOf(count));
        if (hasPrevious) {
            counter = "< " + counter;
        }
        if (hasNext) {
            counter = counter + " >";
        }
        WrappedText text = new WrappedText(counter, contentWidth);
        text.layout(contentX, contentY + contentHeight - text.getHeight());
        text.paint(g);
    }

    /**
     * Sets the tab's row, placed below the tallest tab label.
     */
    private void setRow(int tab, ItemHeader row) {
        int labelHeight = new WrappedText((String) labels.elementAt(tab), contentWidth * 50 / 100).getHeight();
        row.setMargin(0, 0, tabsHeight - labelHeight, 0);
        setItem(tab, row);
    }

    public void reset() {
        for (int i = 0; i < labels.size(); i++) {
            setRow(i, new ItemHeader(contentWidth, this));
        }
        itemNumber = 0;
        count = -1;
        hasNext = false;
        hasPrevious = false;
    }

    public int getActiveList() {
        return selectedIndex;
    }

    public void setActiveList(int tab) {
        selectedIndex = tab;
    }

    public void setTabLabel(int tab, String text) {
        setRow(tab, new ItemHeader(contentWidth, text, this));
        listener.attachItem(this);
    }

    public void setResultCount(int number) {
        itemNumber = number;
        hasNext = false;
        hasPrevious = false;
    }

    public void showPending(int total) {
        count = total;
        listener.attachItem(this);
    }

    public void hidePending() {
        count = -1;
    }

    public void updateResult(String title, String price, String buyNow, String timeLeft, int number, int type, int status, boolean next, boolean previous) {
        ItemHeader header = new ItemHeader(contentWidth, this);
        header.setDetails(title, 0, price, 3, buyNow, type, timeLeft, status);
        setRow(selectedIndex, header);
        itemNumber = number;
        hasNext = next;
        hasPrevious = previous;
        listener.attachItem(this);
    }

    public void onBack(Widget screen) {
        super.onBack(screen);
        listener.switchTab(selectedIndex);
    }

    public void onForward(Widget screen) {
        super.onForward(screen);
        listener.switchTab(selectedIndex);
    }

    public void moveDown(Widget screen) {
        listener.showNext();
    }

    public void moveUp(Widget screen) {
        listener.showPrevious();
    }
}
