/*
 * A text entry on the item description form that routes its commands back to that form. With desp
 * set it gets style 1, a soft-key action command picked from the action code, plus back, help,
 * exit and refresh; otherwise it gets style 5 with only back and exit. handleCommand forwards the
 * action, refresh and back commands to the listener, and handles help and exit itself.
 */
package unnamed;

import com.synevio.mbay.MBayMidlet;

/**
 * <p>Describe text view to displaying item specifics.</p>
 */
public class ItemDetailsScreen extends AlignedText implements CommandReceiver, Selectable {
    /**
     * Action codes for the constructor; code 1 shows the item details label, and ACTION_REFRESH is
     * only sent to the listener by the refresh command.
     */
    public static int ACTION_MORE = 2;
    public static int ACTION_BUY = 3;
    public static int ACTION_BID = 4;
    public static int ACTION_REFRESH = 10;
		
    private int itemAction = 0;
    private NamedValue actionCommand = null;
    private NamedValue backCommand = new NamedValue(Resources.getString("back.label"), 0);
    private NamedValue helpCommand = new NamedValue(Resources.getString("help.label"), 
	    2);
    private NamedValue refreshCommand = new NamedValue(Resources.getString("refresh.label"), 
    	2);
    private ItemDescriptionForm listener = null;
    private NamedValue exitCommand = new NamedValue(Resources.getString("exit.label"), 
    	2);

    /**
     * Initializes screen.
     *  
     * @param title the text.
     * @param listener the item description form.
     * @param action the item action.
     * @param desp true to show the action commands.
     */
    public ItemDetailsScreen(String title, ItemDescriptionForm listener, int action, boolean desp) {
	if (desp) {
	    styleId = 1;
			
	    if (action == 1) {
		actionCommand = new NamedValue(Resources.getString("item.details.title"), 2);
	    } else if (action == ACTION_MORE) {
		actionCommand = new NamedValue(Resources.getString("item.description.more"), 2);
	    } else if (action == ACTION_BUY) {
		actionCommand = new NamedValue(Resources.getString("buy.it.now.label"), 2);
	    } else if (action == ACTION_BID) {
		actionCommand = new NamedValue(Resources.getString("place.bid.title"), 2);
	    }
			
	    addCommand(backCommand);
	    addCommand(helpCommand);
	    addCommand(exitCommand);
	    addCommand(refreshCommand);
			
	    setLeftCommand(actionCommand);
	    setRightCommand(actionCommand);
	} else {
	    styleId = 5;
			
	    addCommand(backCommand);
	    addCommand(exitCommand);
	}
		
	// layout content
	layoutText((DisplayConfig) ScreenManager.styles.createComponent(styleId), title);
		
	this.listener = listener;
	this.itemAction = action;
    }

    public void select() {
	focused = true;
    }

    public void deselect() {
	focused = false;
    }
		
    public void handleCommand(NamedValue cmd) {
	System.out.println("commandAction");
	// There is no return here, but an action command has count 2 and matches none of the later
	// checks, so only createScrollBar runs.
	if (cmd == actionCommand) {
	    listener.createScrollBar(itemAction);
	}
	if (cmd == refreshCommand) {
	    listener.createScrollBar(ACTION_REFRESH);
	    return;
	}
	// This is checked after refresh, so a count of 0, as backCommand has, goes to the listener's
	// own handleCommand.
	if (cmd.getCount() == 0) {
	    listener.handleCommand(cmd);
	    return;
	}
	if (cmd == helpCommand) {
	    String title = Resources.getString("item.description.label");
	    String text = new HelpLookup().lookup("help.item.description");
	    ScreenNavigator.pushScreen(new HelpDetailsScreen(title, text));
	}
	if (cmd == exitCommand) {
	    ((MBayMidlet) ScreenNavigator.getMIDlet()).shutdown();
	}
    }
	
    public void onRelease() {
	// dispose() first clears the payloads of all commands this entry attached, then the fields are
	// dropped.
	dispose();

	listener = null;
	
	refreshCommand = null;
	backCommand = null;
	helpCommand = null;
	exitCommand = null;
	actionCommand = null;
    }
}
