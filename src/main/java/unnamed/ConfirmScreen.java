/*
 * Builds a confirmation form for a pending bid or buy-now from a BidTask: the item name, a price
 * line chosen by the task's mode, two notes and a selectable seller entry. The confirm command
 * submits the task and the back command only leaves; both call onShow, which drops the commands
 * and destroys the form, before popping the screen. The inner seller entry reads the item through
 * the shared bidTask field.
 */
package unnamed;

/**
 *  Screen for bid confirmation.
 * 
 */
public class ConfirmScreen extends ScreenForm implements CommandReceiver {

    /** Confirm bid command. */
    public NamedValue confirmCommand = new NamedValue(Resources.getString("confirm.label"), 
	    2);
    
    /** Help command. */
    public NamedValue helpCommand = new NamedValue(Resources.getString("help.label"), 
	    2);
    
    /** Back command. */
    public NamedValue backCommand = new NamedValue(Resources.getString("back.label"), 0);

    /**
     * Read by the inner seller entry through its owner, so it must stay set while the form is
     * shown.
     */
    public BidTask bidTask;

    /**
     * Creates the confirmation screen.
     *
     * @param bidHelper bid parameters holder.
     */
    public ConfirmScreen(BidTask bidHelper) {
	super(Resources.getString("confirmation"));

	// Both checks run before any element is built, so a form without a task or item never reaches
	// the screen.
	if (bidHelper == null) {
	    throw new IllegalStateException();
	}

	bidTask = bidHelper;

	ProductInfo item = bidHelper.getItem();
	if (item == null) {
	    // invalid state
	    throw new IllegalStateException();
	}

	String itemName = item.getLabel();
	if (itemName == null) {
	    itemName = "-";
	}

	// add item title
	IconTextItem iconItem = new IconTextItem(Resources.getString("item.title"));
	TextLine item2 = new TextLine(itemName);
	
	// add item price information
	IconTextItem iitem = null;
	MessageLabel p2 = null;

	// Mode 2 shows the buy-now label and the caption with the full price; every other mode,
	// including the task's default 0, shows the typed bid amount with the value of getImage().
	if (bidHelper.getMode() == 2) {
	    String bidPrice = item.getFullPrice();
	    if (bidPrice == null) {
		bidPrice = "n/a";
	    }
		
	    String caption = item.getCaption();
	    if (caption == null) {
		caption = "-";
	    }
			
	    if (item.isSelected()) {
		iitem = new IconTextItem(Resources.getString("now.and.new"));
	    } else {
		iitem = new IconTextItem(Resources.getString("bin.price"));
	    }
	    p2 = new MessageLabel(caption + TextUtil.wrapInParens(bidPrice));
	} else {
	    iitem = new IconTextItem(Resources.getString("my.bid"));
			
	    String itemBids = item.getImage();
	    if (itemBids == null) {
		itemBids = "n/a";
	    }

	    String bidAmount = bidHelper.getBidAmount();
	    if (bidAmount == null) {
		bidAmount = "-";
	    }
			
	    p2 = new MessageLabel(bidAmount + TextUtil.wrapInParens(itemBids));
	}

	// create confirmation notes
	ConfirmActionScreen confDes = new ConfirmActionScreen(this, 
		Resources.getString("confirm.bid"));

	ConfirmActionScreen conAdd = new ConfirmActionScreen(this, 
		Resources.getString("confirm.info"));

	// populate screen
	placeElement(iconItem, 0);
	placeElement(item2, 0);
	placeElement(iitem, 0);
	placeElement(p2, 0);
		
	SellerScreen sellerForm = new SellerScreen(Resources.getString("addinfo.title"));
	
	placeElement(confDes, 0);
	placeElement(sellerForm, 0);
	placeElement(conAdd, 0);
			
	// setup nav
	setPrimaryHandle(confirmCommand);
	// Both soft keys carry the confirm command; back and help are reached through addHandle.
	setSecondaryHandle(confirmCommand);
	addHandle(backCommand);
	addHandle(helpCommand);
    }

    /**
     * Handles form specific commands.
     *
     * @param cmd the command selected.
     */
    public void handleCommand(NamedValue cmd) {
	// Of this form's commands only backCommand is built with count 0, so this branch is the back
	// path; onShow runs before popping to release the form.
	if (cmd.getCount() == 0) {
	    onShow();
	    ScreenNavigator.popScreen();
	} else if (cmd == confirmCommand) {
	    // Clearing the soft keys and removing back first means the form offers no confirm or back
	    // while submit starts the request.
	    clearPrimaryHandle();
	    clearSecondaryHandle();
	    removeHandle(backCommand);

	    bidTask.submit();
	    onShow();
	    ScreenNavigator.popScreen();
	} else if (cmd == helpCommand) {
	    String title = Resources.getString("confirmation");
	    String text = new HelpLookup().lookup("help.confirmation");
	    ScreenNavigator.pushScreen(new HelpDetailsScreen(title, text));
	}
    }
	
    /**
     * Cleanup screen.
     */
    public void onShow() {
	// Nulling the command fields before destroy() leaves the popped form holding no command
	// objects; handleCommand calls this on both exit paths.
	confirmCommand = null;
	helpCommand = null;
	backCommand = null;

	destroy();
    }

    /**
     * Focusable text entry using style 1 whose select command, set on both soft keys, opens the
     * item info screen for the bid item and its seller.
     */
    class SellerScreen extends AlignedText implements CommandReceiver, Selectable {
	public NamedValue selectCommand = new NamedValue(Resources.getString("select.label"), 
	    2);

	private final ConfirmScreen owner;

	public SellerScreen(String label) {
	    owner = ConfirmScreen.this;

	    styleId = 1;

	    // layout content
	    layoutText((DisplayConfig) ScreenManager.styles.createComponent(styleId), label);

	    // attach command
	    setLeftCommand(selectCommand);
	    setRightCommand(selectCommand);
	}
		
	public void select() {
	    focused = true;
	}

	public void deselect() {
	    focused = false;
	}

	public void handleCommand(NamedValue command) {
	    System.out.println("EFconfirm");
	    if (command == selectCommand) {
		Seller s = owner.bidTask.getItem().getSeller();
		// The item must have a seller, or IllegalStateException is thrown.
		if (s == null) {
		    throw new IllegalStateException("Invalid seller bean !!!");
		}

		ScreenNavigator.pushScreen(new ItemInfoScreen(owner.bidTask.getItem(), s));
	    }
	}
    }
}
