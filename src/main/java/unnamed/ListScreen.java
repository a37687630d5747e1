package unnamed;

/**
 * A screen whose rows are the rows of one list; up and down move its selection.
 */
public class ListScreen extends ScreenForm {
    private ScrollScreen list;

    public ListScreen(ScrollScreen list, String title) {
        super(title);
        this.list = list;
    }

    /**
     * Adds a row.
     */
    public void addRow(String row) {
        list.addItem(row);
    }

    /**
     * Adds an element above the list.
     */
    public void addElement(Element item) {
        placeElement(item, 0);
    }

    /**
     * Places the list below the other elements, as tall as the rest of the screen allows.
     */
    public void rebuild() {
        removeElement(list);
        relayout();
        list.scrollTo(PercentScale.scaleHeight(100) - contentExtent - height);
        placeElement(list, 0);
    }

    public int getSelectedIndex() {
        return list.getSelected();
    }

    public int getItemCount() {
        return list.getCount();
    }

    public void selectIndex(int index) {
        list.stopItem(list.getSelected());
        list.selected = index;
        list.startItem(index);
    }

    public void clearItems() {
        list.items.removeAllElements();
        list.count = 0;
    }

    public void layout() {
        list.moveUp(this);
    }

    public void release() {
        list.moveDown(this);
    }
}
