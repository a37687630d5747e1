package unnamed;

/**
 * Message item to hold alert state.
 * 
 */
public class ActionAlert extends MessageItem {

    /** Action code to execute on event trigger. */
    private int actionCode = -1;

    /** The target widget for navigation. */
    private Widget actionTarget = null;

    /**
     * Creates message item with style and action.
     *
     * @param label the text.
     * @param type the message style.
     * @param action the navigational action.
     * @param target the target widget.
     */
    public ActionAlert(String label, int type, int action, Widget target) {
	super(label, type);

	// Codes are interpreted only in onActivate. The target is used only by codes 1 and 3.
	actionCode = action;
	actionTarget = target;
    }

    /**
     * Trigger navigational action. 
     */
    public void onActivate() {
	// 0 back, 1 push target, 2 root, 3 replace top screen, 4-6 replace top screen with a list
	switch (actionCode) {
	    case 0:
		ScreenNavigator.popScreen();
		break;
	    case 1:
		// With a null target, codes 1 and 3 do nothing.
		if (actionTarget != null) {
		    ScreenNavigator.pushScreen(actionTarget);
		}
		break;
	    case 2:
		ScreenNavigator.resetToRoot();
		break;
	    case 3:
		if (actionTarget != null) {
		    ScreenNavigator.replaceTopScreen(actionTarget);
		}
		break;
	    case 4:
		ScreenNavigator.replaceTopScreen(MyEbayMenu.createScrollBar(0));
		break;
	    case 5:
		ScreenNavigator.replaceTopScreen(MyEbayMenu.createScrollBar(1));
		break;
	    case 6:
		ScreenNavigator.replaceTopScreen(MyEbayMenu.createScrollBar(2));
		break;
	    // Unknown codes, including the default -1, behave like 0 and pop the screen.
	    default:
		ScreenNavigator.popScreen();
	}
    }
    
    /**
     * Performs deactivation of message item.
     */
    public void onDeactivate() {}
}
