package unnamed;

public class OwnedListener extends IconScreen {

    private SearchScreen owner = null;

    public OwnedListener(SearchScreen owner) {
        super(owner);
        this.owner = owner;
    }

    /**
     * After moving, the owner rebuilds its scroll bar for the new selection.
     */
    public void onBack(Widget w) {
        moveBack(w);
        owner.createScrollBar(getSelection());
    }

    public void onForward(Widget sender) {
        moveForward(sender);
        owner.createScrollBar(getSelection());
    }

	/**
	 * After this, onBack and onForward throw NullPointerException.
	 */
	public void onRelease() {
            owner = null;
	}

}
