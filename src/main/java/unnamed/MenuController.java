package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// This class represents the menu
//	It contains the TextBar used to display the command labels
//  as well as the complete listing of options
public class MenuController {
	// the focused item whose commands were last loaded
	private Element lastSource = null; 

	private Widget screen = null;

	// action codes
	final private int actionNone = 0;
	final private int actionSelect = 1;
	final private int actionBack = 2;
	final private int actionOptions = 3;
	public final int actionLeft = 4;
	public final int actionRight = 5;
	public final int actionUp = 6;
	public final int actionDown = 7;

	// height in pixels of the menu label area
	private int titleHeight = 0;
	private int footerHeight = 0;
	
	// height in pixels of an item in the menu.
	private int itemHeight = 0;

	// The labels for the left and right commands
	private String title = "";
	private String subtitle = "";
	private String hintText = "";

	// The left command for the parent item
	private NamedValue leftCommand = null;
	// The right command for the parent item
	private NamedValue rightCommand = null;

	// The items in the left menu
	private Vector leftItems = new Vector();
	
	// Sub menus
	private NamedValue subLeftCommand = null;
	private NamedValue subRightCommand = null;
	private Vector subItems = new Vector();
	
	// The currently displayed popup menu
	private ListMenuScreen popupMenu = null;
	private WrappedText popupFrame = null;
	
	private boolean pendingSubMenu = false; // true = a message command was pushed and is popped on the next focus change
	private boolean leftPushed = false; // true = the push moved a left command into leftItems
	private boolean inSubMenu = false;
	private boolean titleLocked = false;
	
	// The infobar
	public DualTextBar infoBar = null;
  
  private MessageScreen banner = null;

	public MenuController() {
		DisplayConfig dc = (DisplayConfig)ScreenManager.styles.createComponent(1017);
		// Each height is image height plus top and bottom margin and padding, e.g. 20 + 2 + 2 + 3
		// + 3 = 30.
		titleHeight = dc.getFont().getHeight() + dc.getMarginTop() + dc.getMarginBottom() + dc.getPaddingTop() + dc.getPaddingBottom();

		dc = (DisplayConfig)ScreenManager.styles.createComponent(1018);
		itemHeight = dc.getFont().getHeight() + dc.getMarginTop() + dc.getMarginBottom() + dc.getPaddingTop() + dc.getPaddingBottom();
		
		dc = (DisplayConfig)ScreenManager.styles.createComponent(1016);
		footerHeight = dc.getFont().getHeight() + dc.getMarginTop() + dc.getMarginBottom() + dc.getPaddingTop() + dc.getPaddingBottom();

		infoBar = new DualTextBar(title, subtitle);
		
	    banner = new MessageScreen(hintText);
	}

	/**
	 * Code 0 makes activate run the left command.
	 */
	public void activateLeft() {
		if(inSubMenu) {
			activateSub(0);
		}else{
			activate(0);
		}
	}

	public void activateSelect() {
		if(inSubMenu) {
			activateSub(actionSelect);
		}else{
			activate(actionSelect);
		}
	}

	/**
	 * actionOptions runs the right command, if one is set.
	 */
	public void activateRight() {
		if(inSubMenu) {
			activateSub(actionOptions);
		}else{
			activate(actionOptions);
		}
	}
	
	// this function displays the menu item, if it changed.
	public void setMessage(String msg) {
		pushMessage(msg);
	}

	public void clearMessage() {
		pushMessage((String)null);
	}

	/**
	 * Acts only when the focused item differs from the one seen on the last call; with unchanged
	 * focus, msg is ignored.
	 */
	private void pushMessage(String msg) {
		boolean messageCommand = false;
		NamedValue message = null;
		if(msg != null) {
			message = new NamedValue(msg, 2);
			messageCommand = true;
		} 
		if(screen.getFocusedItem() != lastSource) {
			// popCommand restores the left command that pushCommand moved to the front of
			// leftItems.
			if(pendingSubMenu) {
				// pop the previously pushed message command
				popCommand();
				// load the submenu if one exists else don't pop.
				if(screen.getFocusedItem() != null) {					
					if(screen.getFocusedItem() instanceof CommandReceiver) {
						inSubMenu = true;
						loadSubCommands(screen.getFocusedItem());
						if(messageCommand) {
							pushSubCommand(message);
						}
					}else{
						if(messageCommand) {
							pushCommand(message);
						}
					}
				}else{
					inSubMenu = false;
				}
			}else{
				// load the submenu if one exists else don't pop.
				if(screen.getFocusedItem() instanceof CommandReceiver) {
					inSubMenu = true;
					loadSubCommands(screen.getFocusedItem());
					if(messageCommand) {
						pushSubCommand(message);
					}
				}else{
					inSubMenu = false;
					if(messageCommand) {
						pushCommand(message);
					}
				}
			}
		}
		// Recorded after the update, so a repeat call with the same focus does nothing.
		lastSource = screen.getFocusedItem();
	}

	private void loadCommands() {
		// Lists are cleared first; an exception while filling leaves them partly filled.
		try {
			leftCommand = null;
			rightCommand = null;
			leftItems.removeAllElements();
	
			CommandProvider cp = screen;
			// get all the commands we will use
			if(cp.getBackCommand() != null) {
				leftCommand = cp.getBackCommand();
			}

			if(cp.getHelpCommand() != null) {
				rightCommand = cp.getHelpCommand();
			}
			if(cp.getRows() != null) {
	            int size = cp.getRows().size();
				// get the remaing menu items that we will use
				for(int x=0;x<size;x++){
				  leftItems.addElement(cp.getRows().elementAt(x));
				}
			}
		} 
		catch(Exception e) {}
	}

	private void loadSubCommands(Element source) {
		try {
			subLeftCommand = null;
			subRightCommand = null;
			subItems.removeAllElements();
	
			CommandProvider cp = source;
			// get all the commands we will use
			if(cp.getBackCommand() != null) {
				subLeftCommand = cp.getBackCommand();
			}

			if(cp.getHelpCommand() != null) {
				subRightCommand = cp.getHelpCommand();
			}
			if(cp.getRows() != null) {
                int size = cp.getRows().size();
				// get the remaing menu items that we will use
				for(int x=0;x<size;x++){
				  subItems.addElement(cp.getRows().elementAt(x));
				}
			}
		} 
		catch(Exception e) {}
	}

	// Push a menu option in the stack
	private void pushCommand(NamedValue command) {
		// The previous left command goes to index 0 of leftItems so popCommand can restore it. The
		// pending flag makes the next focus change pop it.
		leftPushed = leftCommand != null;
		if(leftCommand != null) {
			leftItems.insertElementAt(leftCommand, 0);
			leftCommand = command;
		}else{
			leftCommand = command;
		}
		pendingSubMenu = true;
	}
	
	// Push a menu option in the stack
	private void pushSubCommand(NamedValue command) {
		if(subLeftCommand != null) {
			subItems.insertElementAt(subLeftCommand, 0);
			subLeftCommand = command;
		}else{
			subLeftCommand = command;
		}
	}
	
	/**
	 * Restores the left command that the push moved, or none if there was none. removeElement
	 * drops the first equal entry.
	 */
	private void popCommand() {
		leftCommand = leftPushed ? (NamedValue)leftItems.elementAt(0) : null;
		leftItems.removeElement(leftCommand);
		pendingSubMenu = false;
	}
	
	// Activate the button
	private void activate(int action){
		// No items does nothing, one item runs directly, and more than one opens the popup list.
		if(action == actionSelect) { 
			switch(leftItems.size()) {
				case 0:  
					break;
				case 1:
					executeItem((NamedValue)leftItems.firstElement());
					break;
				default: 
					// Launch the listmenuscreen
					popupMenu = new ListMenuScreen(this, screen);

					int height = popupMenu.getHeight() + footerHeight;
					int width = popupMenu.getWidth();

					// set popup menu position
					int x = PercentScale.scaleWidth(50) - (width / 2);
					int y = PercentScale.scaleHeight(50) - (height / 2);

					popupFrame  = new WrappedText(UiLabels.footerLabel, width);
					popupFrame.layout(x, y);

					popupMenu.layout(x, y + popupFrame.getHeight());

        			for(int i=0; i < leftItems.size(); i++){
          				NamedValue v =
            			(NamedValue)leftItems.elementAt(i);
          				popupMenu.addItem( v.getLabel() );
        			} 
        			popupMenu.initScrollBar();
					markMenuChanged();
					break;
            }
		}else if(action == 0) {
			if(leftCommand != null) {
				executeItem(leftCommand);
			}
		}else if(action == actionOptions && rightCommand != null) {  
			executeItem(rightCommand);
		}
	}

	// Activate a command of the sub menu
	private void activateSub(int action){
		if(action == actionSelect) { 
			switch(subItems.size()) {
				case 0:  
					break;
				case 1:
					executeItem((NamedValue)subItems.firstElement());
					break;
				default: 
					// Launch the listmenuscreen
					popupMenu = new ListMenuScreen(this, screen);

					int height = popupMenu.getHeight() + footerHeight;
					int width = popupMenu.getWidth();

					// set popup menu position
					int x = PercentScale.scaleWidth(50) - (width / 2);
					int y = PercentScale.scaleHeight(50) - (height / 2);

					popupFrame  = new WrappedText(UiLabels.footerLabel, width);
					popupFrame.layout(x, y);

					popupMenu.layout(x, y + popupFrame.getHeight());

        			for(int i=0; i < subItems.size(); i++){
          				NamedValue v =
            			(NamedValue)subItems.elementAt(i);
          				popupMenu.addItem( v.getLabel() );
        			} 
        			popupMenu.initScrollBar();
					markMenuChanged();
					break;
            }
		}else if(action == 0) {
			if(subLeftCommand != null) {
				executeItem(subLeftCommand);
			}
		}else if(action == actionOptions && subRightCommand != null) {  
			executeItem(subRightCommand);
		}
	}

	public void closePopup() {
    	if(popupMenu != null) {
			popupMenu.onShow();
		}
    }
    
	/**
	 * The title stays locked until unlockTitle; refreshTitle and refreshSubtitle skip updates
	 * meanwhile.
	 */
	public void setTitle(String title,String subtitle) {
		// lock the title text for 'processing messages' or other static text
		titleLocked = true;
		this.title = title;
		this.subtitle = subtitle;
		infoBar.setLeftText(title);
		infoBar.setRightText(subtitle);
	}
	
	public void unlockTitle() {
		titleLocked = false;
	}

	private void refreshTitle() {
		if(titleLocked == false) {
			NamedValue command = null;
			if(inSubMenu) {
				command = subLeftCommand;
			}else{
				command = leftCommand;
			}
			if(command != null) {
				title = command.getLabel();
			}else{
				title = "";
			}
			infoBar.setLeftText(title);
		}
	}

	private void refreshSubtitle() {
		if(titleLocked == false) {
			Vector items = new Vector();
			if(inSubMenu) {
	    		for(int i = 0; i < subItems.size(); i++) {
		   			items.addElement(subItems.elementAt(i));
	    		}
	    	}else{
	    		for(int i = 0; i < leftItems.size(); i++) {
		   			items.addElement(leftItems.elementAt(i));
	    		}
	    	}
    		// With more than one item the subtitle shows headerLabel, with one item its label, and
    		// with none it is empty.
    		if(items.size() > 1) {
      			subtitle = UiLabels.headerLabel;
            } else if ( items.size() > 0 ) {
                NamedValue command =
                (NamedValue)items.elementAt(0);
				subtitle = command.getLabel();
            } else {
				subtitle = "";
            }
			infoBar.setRightText(subtitle);
		}
	}
	
	public int getTitleHeight() {
		return titleHeight;
	}

	public int getItemHeight() {
		return itemHeight;
	}

	/**
	 * -1 closes the popup without running anything. Otherwise the index must be within subItems or
	 * leftItems, depending on inSubMenu.
	 */
	public void selectIndex(int index) {
		// close the popup screen
		NamedValue command = null;
		// The popup is cleared before the command runs, so the command sees no open popup.
		popupMenu = null;
		popupFrame = null;
		// the popup drew itself into the screen's buffer
		ScreenManager.canvas.redraw();
		if(inSubMenu) { 
			if(index != -1) {
				command = (NamedValue)subItems.elementAt(index);
				executeItem(command);
			}
		}else{
			if(index != -1) {
				command = (NamedValue)leftItems.elementAt(index);
				executeItem(command);
			}
		}
	}
	
	private void executeItem(NamedValue command) {
	    // fire command to listview
	    ScreenManager.keyHandler.dispatchCommandAction(command);
	}
	
	/**
	 * Resets the submenu state. A null lastSource makes the next pushMessage treat focus as
	 * changed.
	 */
	public void setScreen(Widget form) {
        screen = form;
      	if(screen instanceof Titled) {
      		hintText = screen.getTitle();
        	banner.setText(hintText);         
	    }
        // reset subscreen
        inSubMenu = false;
        pendingSubMenu = false;
		loadCommands();
        lastSource = null; // forces a reload of the current menu.
	}

	public void refreshScreen(Widget form) {
		// reload the current screen's commands if the given form is still registered
		if(screen != null && form.isRegistered()) {
			setScreen(screen);
		}
	}
	
	// set low level list that is being showm
	public void setMenuSource(Element source) {
		
    	loadSubCommands(source);
	}

	// Repaint the label portion of the menu
	public Graphics paint( Graphics g, boolean newTimeslice ){
	  // Drawing happens only when newTimeslice is set, and g is returned either way.
	  if( newTimeslice ) {
			try {
				refreshTitle();
				refreshSubtitle();
				
				// The bar sits one item height above the bottom: with scaleHeight(100) = 320 and
				// itemHeight 30, y = 290.
				infoBar.layout(0, PercentScale.scaleHeight(100) - itemHeight);

        		// Place banner at top of the screen
        		banner.layout(0,0);
        		banner.paint(g);

				infoBar.paint(g);
				if(popupFrame != null && popupMenu != null) {
					popupFrame.paint(g);
					popupMenu.paint(g);
				}
			} 
			catch (Throwable exc) {
				System.out.println("menu paint exc: " + exc.getMessage());
			}
		}

	  return g;
	}

	private void markMenuChanged() {
        // mark text buffer changed as command list changed. 
        screen.notifyText("menu");
    }

    /**
     * Clears the commands only; inSubMenu, pendingSubMenu and lastSource keep their values.
     */
    public void reset() {
      leftCommand = null;
      rightCommand = null;
      leftItems.removeAllElements();
      
      subLeftCommand = null;
      subRightCommand = null;
      subItems.removeAllElements();
    }
}
