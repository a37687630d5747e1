package unnamed;

/**
 * A screen of elements stacked from the top: labels, fields, lists and rows. It keeps the focus
 * and the scroll position, and moves them through the navigation states on the up and down keys.
 */
public class ScreenForm extends Widget {
    // index of the focused element, -1 for none
    private int selectedIndex = -1;
    private int savedIndex = -1;
    // state of the NavigationTransition
    private int spacing = 2;
    private Transition navState = null;
    // top of the first element: below the title banner when there is a title
    private int top = 0;

    public ScreenForm() {
        frozen = true;
        width = PercentScale.scaleWidth(100);
        // the soft-key bar below the last element
        height = ScreenManager.commandBar.getItemHeight();
    }

    public ScreenForm(String title) {
        this();
        label = title;
        top = ScreenManager.commandBar.getTitleHeight();
        contentExtent = top;
    }

    /**
     * Adds an element below the others, x pixels in from the left. The first element that can
     * take the focus gets it when the screen shows.
     */
    public void placeElement(Element element, int x) {
        element.layout(x, contentExtent);
        renderables.addElement(element);
        contentExtent += element.getHeight();
        if (selectedIndex == -1 && element instanceof Selectable) {
            selectedIndex = renderables.size() - 1;
        }
        if (isRegistered()) {
            relayout();
        }
    }

    /**
     * Inserts an element at the index; relayout places it.
     */
    public void addElementAt(Element element, int index, int x) {
        element.layout(x, 0);
        renderables.insertElementAt(element, index);
        if (index <= selectedIndex) {
            selectedIndex++;
        }
    }

    public void removeElement(Element element) {
        int index = element == null ? -1 : renderables.indexOf(element);
        if (index != -1) {
            removeRenderable(element);
            if (index == selectedIndex) {
                selectedIndex = -1;
                focusedItem = null;
            } else if (index < selectedIndex) {
                selectedIndex--;
            }
        }
    }

    public void clearElements() {
        renderables.removeAllElements();
        contentExtent = top;
        selectedIndex = -1;
        focusedItem = null;
    }

    /**
     * Stacks the elements again and shows the screen anew when it is up.
     */
    public void relayout() {
        contentExtent = top;
        for (int i = 0; i < renderables.size(); i++) {
            Element element = (Element) renderables.elementAt(i);
            element.layout(element.getX(), contentExtent);
            contentExtent += element.getHeight();
        }
        scrollOffset = 0;
        if (isRegistered()) {
            saveState(true);
            if (focusedItem == null) {
                // the focused element may have been removed: the first one that can take it does
                focusElement(selectedIndex != -1 ? selectedIndex : findFocusable(true, 0, getLastIndex()));
            }
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void focusElement(int index) {
        if (index >= 0 && index < renderables.size() && renderables.elementAt(index) instanceof Selectable) {
            selectedIndex = index;
            focusedItem = (Element) renderables.elementAt(index);
            ((Selectable) focusedItem).select();
            // loads the element's own commands, if it has any
            ScreenManager.commandBar.clearMessage();
            attachItem(focusedItem);
        }
    }

    public void blurElement(int index) {
        if (index >= 0 && index < renderables.size() && renderables.elementAt(index) instanceof Selectable) {
            Element element = (Element) renderables.elementAt(index);
            ((Selectable) element).deselect();
            selectedIndex = -1;
            focusedItem = null;
            // the screen's own commands come back
            ScreenManager.commandBar.clearMessage();
            attachItem(element);
        }
    }

    /**
     * The index of the first element between from and to, in either direction, that can take the
     * focus and is in view; -1 if there is none.
     */
    public int findFocusable(boolean forward, int from, int to) {
        int viewTop = top - scrollOffset;
        int viewBottom = PercentScale.scaleHeight(100) - height - scrollOffset;
        for (int i = from; forward ? i <= to : i >= to; i += forward ? 1 : -1) {
            if (i >= 0 && i < renderables.size() && renderables.elementAt(i) instanceof Selectable) {
                Element element = (Element) renderables.elementAt(i);
                if (element.getY() >= viewTop && element.getY() < viewBottom) {
                    return i;
                }
            }
        }
        return -1;
    }

    public int getLastIndex() {
        return renderables.size() - 1;
    }

    public int getSavedIndex() {
        return savedIndex;
    }

    public void setSavedIndex(int index) {
        savedIndex = index;
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int state) {
        spacing = state;
    }

    /**
     * How far the screen scrolls, in whole scroll steps so that it meets the canvas's pages.
     */
    private int getMaxScroll() {
        int step = ScreenManager.canvas.getScrollStep();
        int overflow = contentExtent - (PercentScale.scaleHeight(100) - height);
        return overflow <= 0 ? 0 : (overflow + step - 1) / step * step;
    }

    public boolean isAtTop() {
        return scrollOffset == 0;
    }

    public boolean isAtBottom() {
        return -scrollOffset >= getMaxScroll();
    }

    public void scrollUp() {
        if (!isAtTop()) {
            scrollOffset += ScreenManager.canvas.getScrollStep();
            notifyText("scroll up");
        }
    }

    public void scrollDown() {
        if (!isAtBottom()) {
            scrollOffset -= ScreenManager.canvas.getScrollStep();
            notifyText("scroll down");
        }
    }

    /**
     * Moves the focus or the view up (0) or down (1). A screen with something to focus starts in
     * the focus state, any other in the page state.
     */
    public void setNavMode(int direction) {
        if (navState == null) {
            navState = selectedIndex != -1 ? ScreenManager.retryState : ScreenManager.initialState;
        }
        navState = navState.navigate(direction);
    }

    public void refreshEditor(TextEditor editor) {
        attachItem(editor);
    }

    public void layout() {
        setNavMode(0);
    }

    public void release() {
        setNavMode(1);
    }

    /**
     * Screens are not queued as tasks.
     */
    public void setSelected(boolean selected) {
    }

    public void perform() {
    }
}
