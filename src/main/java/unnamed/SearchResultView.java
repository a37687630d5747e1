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

    public SearchResultView(MyEbayMenu listener) {
        this.listener = listener;
        styleId = 19;
        bind((HintPanel) ScreenManager.paramState.createComponent(styleId));
        addItem(Resources.getString("search.result.title3"), new ItemHeader(contentWidth, this));
        addItem(Resources.getString("search.result.title2"), new ItemHeader(contentWidth, this));
        addItem(Resources.getString("search.result.title4"), new ItemHeader(contentWidth, this));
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
        text.layout(contentX, contentY + contentHeight - text.getHeight2());
        text.paint(g);
    }

    public void reset() {
        for (int i = 0; i < labels.size(); i++) {
            setItem(i, new ItemHeader(contentWidth, this));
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
        setItem(tab, new ItemHeader(contentWidth, text, this));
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
        setItem(selectedIndex, header);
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
        listener.loadBidsTab();
    }

    public void moveUp(Widget screen) {
        listener.loadSellTab();
    }
}
