package unnamed;

/**
 * The scroll state of a screen that another screen covers, restored when it shows again.
 */
public class LoadRequest {
    private int scrollIndex = 0;
    private int lastScroll = 0;
    private int scrollPos = 0;
    private boolean movedDown = true;

    public void setScrollIndex(int index) {
        scrollIndex = index;
    }

    public int getScrollIndex() {
        return scrollIndex;
    }

    public void setLastScroll(int scroll) {
        lastScroll = scroll;
    }

    public int getLastScroll() {
        return lastScroll;
    }

    public void setScrollPos(int pos) {
        scrollPos = pos;
    }

    public void setMovedDown(boolean down) {
        movedDown = down;
    }

    public boolean isMovedDown() {
        return movedDown;
    }
}
