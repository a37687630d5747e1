/*
 * An IconScreen tied to a SearchScreen: moving back or forward shifts the selection and asks the
 * owner to rebuild its scroll bar for it. After onRelease the owner is null, so neither move may
 * follow.
 */
package unnamed;

public class OwnedListener extends IconScreen {

    private SearchScreen owner = null;

    public OwnedListener(SearchScreen owner) {
        super(owner);
        this.owner = owner;
    }

    public void onBack(Widget w) {
        moveUp(w);
        owner.createScrollBar(getSelected());
    }

    public void onForward(Widget sender) {
        moveDown(sender);
        owner.createScrollBar(getSelected());
    }

	public void onRelease() {
            owner = null;
	}

}
