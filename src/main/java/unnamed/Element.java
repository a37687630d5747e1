package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Widget abstract model. Provides support for positioning.
 * 
 */
public abstract class Element implements CommandProvider {

    /** Horizontal location of widget bounding box. */
    public int x;

    /** Vertical location of widget bounding box. */
    public int y;

    /** Bottom location of widget bounding box. */ 
    public int bottom;

    /** Right location of widget bounding box. */ 
    public int right;

    /** Width of widget printable area. */
    public int contentWidth;

    /** Height of widget printable area. */
    public int contentHeight;

    /** Horizontal location of widget printable area. */
    public int contentX;

    /** Vertical location of widget printable area. */
    public int contentY;

    /** Right location of widget printable area. */ 
    public int contentRight;

    /** Bottom location of widget printable area. */
    public int contentBottom;

    /** Widget left padding. */
    public int leftPadding = 2;

    /** Widget right padding. */
    public int rightPadding = 2;

    /** Widget top padding. */
    public int topPadding = 2;

    /** Widget bottom padding. */
    public int bottomPadding = 2;

    /** Widget left margin. */
    public int leftMargin = 5;

    /** Widget right margin. */
    public int rightMargin = 5;

    /** Widget top margin. */
    public int topMargin = 5;

    /** Widget bottom margin. */
    public int bottomMargin = 5;

    /** Widget focused flag. */
    public boolean focused = false;

    /** Widget style id. */
    public int styleId;

    /** Left command. */
    private NamedValue leftCommand = null;

    /** Right command. */
    private NamedValue rightCommand = null;

    /** Widget commands. */
    private Vector commands = new Vector();

    /**
     * Widget paint procedure.
     *
     * @param g the graphic context.
     */
    public abstract void paint(Graphics g);

    /**
     * Gets the widget style id.
     *
     * @return style id.
     */
    public int getStyleId() {
	return styleId;
    }

    /**
     * Gets the widget focused flag.
     *
     * @return the focused state.
     */
    public boolean isFocused() {
	return focused;
    }

    /**
     * Gets full widget height.
     *
     * @return the widget height.
     */
    public int getHeight() {
	// Vertical padding and margin on both sides plus content. With the defaults, 2+5+2+5 = 14, so
	// content 20 gives 34.
	return topPadding + topMargin + bottomPadding + bottomMargin + contentHeight;
    }

    /**
     * Gets full widget width.
     *
     * @return the widget width.
     */
    public int getWidth() {
	// Horizontal counterpart of getHeight. With the defaults, content 100 gives 114.
	return leftPadding + leftMargin + rightPadding + rightMargin + contentWidth;
    }

    /**
     * Gets the widget y-position.
     *
     * @return the y-position.
     */
    public int getY() {
	return y;
    }

    /**
     * Gets widget bottom position.
     *
     * @return the bottom position.
     */
    public int getBottom() {
	return bottom;
    }

    /**
     * Gets the widget x-position.
     *
     * @return the x-position.
     */
    public int getX() {
	return x;
    }

    /**
     * Gets content y-position.
     *
     * @return the content y-position.
     */
    public int getContentY() {
	return contentY;
    }

    /**
     * Gets content bottom position.
     *
     * @return the content bottom position.
     */
    public int getContentBottom() {
	return contentBottom;
    }

    /**
     * Sets widget padding.
     *
     * @param left the left padding.
     * @param right the right padding.
     * @param top the top padding.
     * @param bottom the bottom padding.
     */
    public void setPadding(int left, int right, int top, int bottom) {
	leftPadding = left;
	rightPadding = right;
	topPadding = top;
	bottomPadding = bottom;
    }

    /**
     * Sets widget margin.
     *
     * @param left the left margin.
     * @param right the right margin.
     * @param top the top margin.
     * @param bottom the bottom margin.
     */
    public void setMargin(int left, int right, int top, int bottom) {
	leftMargin = left;
	rightMargin = right;
	topMargin = top;
	bottomMargin = bottom;
    }

    /**
     * Widget layout procedure.
     *
     * @param x the horizontal position.
     * @param y the vertical position.
     */
    public synchronized void layout(int x, int y) {
	System.out.println("WID " + contentWidth);
	// bottom - y always equals getHeight() and right - x equals getWidth(). With the defaults,
	// contentX is x + 7.
	this.x = x;
	this.y = y;
	bottom = y + topPadding + topMargin + bottomPadding + bottomMargin + contentHeight;
	right = x + leftPadding + leftMargin + rightPadding + rightMargin + contentWidth;
	contentX = x + leftPadding + leftMargin;
	contentY = y + topPadding + topMargin;
	contentRight = contentX + contentWidth;
	contentBottom = contentY + contentHeight;

	// Called last so overrides see the updated bounds.
	onLayout();
    }

    /**
     * Custom layout procedure.
     */
    public void onLayout() {}

    /**
     * Sets left command. 
     * 
     * @param cmd the left command.
     */
    public void setLeftCommand(NamedValue cmd) {
	// cmd must not be null. The payload ties the command to this widget before the menu is
	// refreshed.
	cmd.setPayload(this);
	this.leftCommand = cmd;

	// update menu
	ScreenManager.commandBar.setMenuSource(this);
    }

    /**
     * Sets right command. 
     * 
     * @param cmd the right command.
     */
    public void setRightCommand(NamedValue cmd) {
	cmd.setPayload(this);
	this.rightCommand = cmd;
	
	// update menu
	ScreenManager.commandBar.setMenuSource(this);
    }

    /**
     * Adds a widget command.
     *
     * @param cmd the command.
     */
    public void addCommand(NamedValue cmd) {
	// Duplicates are not checked; adding the same command twice lists it twice.
	cmd.setPayload(this);
	commands.addElement(cmd);
		
	// update menu
	ScreenManager.commandBar.setMenuSource(this);
    }
	
    /**
     * Gets the left command.
     *
     * @return the left command.
     */
    public NamedValue getBackCommand() {
	return leftCommand;
    }
	
    /**
     * Gets the right command.
     *
     * @return the right command.
     */
    public NamedValue getHelpCommand() {
	return rightCommand;
    }
	
    /**
     * Gets the widget commands.
     *
     * @return the commands, or null when there are none.
     */
    public Vector getRows() {
	// Returns null rather than an empty vector, so callers must check for null.
	if (commands.size() > 0) {
	    return commands;
	} else {
	    return null;
	}
    }
	
    /**
     * Invoked when widget is removed object tree. <br>
     * Clean resources and release acquired references.
     */
    public void onRelease() {}
	
    /**
     * Releases commands and breaks references to allow garbage collection.
     */
    public void dispose() {

	// Payloads are cleared so the commands no longer point back at this widget.
	if (leftCommand != null) {
	    leftCommand.clearPayload();
	    leftCommand = null;
	}

	if (rightCommand != null) {
	    rightCommand.clearPayload();
	    rightCommand = null;
	}

	for (int i = 0; i < commands.size(); i++) {
	    ((NamedValue) commands.elementAt(i)).clearPayload();
	}
	commands.removeAllElements();
	// With commands set to null, addCommand or getRows after dispose throws NullPointerException.
	commands = null;
    }
}
