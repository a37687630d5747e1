package unnamed;

/*
 * Selectable list of items inside a ScreenForm.
 */
public class ItemList extends PagedList implements Selectable
{
	private int focusedIndex = -1;
	private int pendingIndex = -1;
	private ScreenForm parent = null;

	// styles the list from the Theme
	public ItemList(ScreenForm parent) {
		this.parent = parent;
		this.styleId = 1008;
		IconItem item = (IconItem) ScreenManager.styles.createComponent(styleId);
		this.load(item);
	}

	public void moveUp(Widget origin) {
		// if the selected index is the first one, we do NOT want to overlap on the
		// bottom.
		if (getSelected() == 0) {
			pendingIndex = 0;
			ScreenManager.keyHandler.apply(this, 1);
		}

		else {
			scrollPage(false);
			moveSelection(false);
			// pendingIndex follows the selection so that select() can restart the same item when
			// the focus returns.
			pendingIndex = selected;
			parent.attachItem(this);
		}
	}

	public void moveDown(Widget origin) {
		// if the selected index is the last one, we do NOT want to overlap on the
		// top.
		if (getSelected() == count - 1) {
			pendingIndex = count - 1;
			ScreenManager.keyHandler.apply(this, 1);
		}


		else {
			scrollPage(true);
			moveSelection(true);
			pendingIndex = selected;
			parent.attachItem(this);
		}
	}

	public void onHide() {
		// focuses the selected item and blurs the previously focused one.
		((TextMenuItem)items.elementAt(getSelected())).show();
		// The old item is blurred only when it differs from the selection, so refocusing the same
		// item keeps its focus.
		if (focusedIndex != -1 && getSelected() != focusedIndex)
		{
			((TextMenuItem)items.elementAt(focusedIndex)).hide();
		}
		focusedIndex = getSelected();
		parent.attachItem(this);
	}

	public void onShow() {
	}

	public void select() {
		focused = true;
		if (pendingIndex != -1)
		{
			if (focusedIndex != pendingIndex)
			{
				stopItem(getSelected());
			}
			// starts the item we need to be on.
			startItem(pendingIndex);
		}
		// without a pending index the focus starts at the first item.
		else if (count > 0) {
			focusedIndex = 0;
			((TextMenuItem)items.elementAt(0)).show();
		}

		if(parent.isRegistered()) {
			ScreenManager.keyHandler.apply(this);
		}
	}
	
	public void deselect() {
		stopItem(getSelected());
		focused = false;
	}

	public void selectIndex(int i) {

		// Indexes outside 0 to count - 1 are ignored.
		if (i >= 0 && i < count) {

			// -1 means nothing is selected, so there is nothing to stop.
			if (getSelected() != -1) {
				stopItem(getSelected());
			}
			pendingIndex = i;
			startItem(i);
			focusedIndex = i;
			selected = i;
			((TextMenuItem)items.elementAt(getSelected())).show();
		}
	}

	public int getFocusedIndex() {
		return focusedIndex;
	}
}
