package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/*
 * Grid of special characters to pick from.
 */
public class CharPicker extends PaddedWidget {

	// number of characters shown
	private int charCount = CHAR_LIST.length();
	// index of selected charItem
	private int selectedIndex = 0 , previousIndex = 0;
	// maximum amount of columns
	private int columns = 10;
	// array of charItems
	private Vector cells = new Vector();
	private Widget owner = null;
	private boolean dirty = true;

	private IndexedTextItem selectedCell = null;
	private IndexedTextItem previousCell = null;
	private int backColor = 0;
	private int borderColor = 0;

	/**
	 * The order matters: selectedIndex indexes this string directly when a choice is confirmed.
	 */
	public static final String CHAR_LIST = ".,?!1'\"-()@/\\:_;+&%*=<>[]{}~#\u20ac";

	private Image buffer = null;
	private Frame style = null;

	// displays characters as per their positions
	public CharPicker(Widget caller) {

		owner = caller;
		this.styleId = 1022;
		style = (Frame) ScreenManager.styles
				.createComponent(this.styleId);
		contentWidth = style.getWidth();
		contentHeight = style.getHeight();
		backColor = style.getBackColor();
		borderColor = style.getBorderColor();
		applyInsets(style);

		// style of the character cells
		DisplayConfig item = (DisplayConfig) ScreenManager.styles
				.createComponent(1023);
		// width of the widest character
		int wide = 0;
		int i = 0;

		for (i = 0; i < charCount; i++) {

			int dm = item.getFont().charWidth(CHAR_LIST.charAt(i));
			if(dm > wide){
				wide = dm;
			} 
		}

		// Each cell fits the widest character plus the item margins and paddings, so any character
		// fits in any cell.
		int findWidth = wide + item.getMarginLeft() + item.getMarginRight()
				+ item.getPaddingLeft() + item.getPaddingRight();
		int findHeight = item.getFont().getHeight()
				+ item.getMarginTop() + item.getMarginBottom()
				+ item.getPaddingTop() + item.getPaddingBottom();

		// to prevent overlap, every cell must be able to hold the widest
		// character.
		while(contentWidth < findWidth * columns)
		{	// drops a column until a row of cells fits.
			columns--;
		}
		int rows = contentHeight / findHeight;
		
		// makes sure we aren't drawing more than there are cells for.
		while(rows * columns < charCount)
		{
			charCount--;
		}
		
		// drops the rows that the characters do not need.
		while(columns * rows - CHAR_LIST.length() >= columns)
		{
			rows--;
		}
		
		// changes my measurements to the updated ones.
		contentWidth = findWidth * columns;
		contentHeight = findHeight * rows;
		
		// layout position
		int cx = 0;
		int cy = 0;
		int colNum = 0;

		// centers the picker on the screen
		layout(PercentScale.scaleWidth(50) - (getWidth() / 2),
				PercentScale.scaleHeight(50) - (getHeight() / 2));

		// creates the CharItems
		for (i = 0; i < charCount; i++) {
			IndexedTextItem cell = new IndexedTextItem(String
					.valueOf(CHAR_LIST.charAt(i)), wide);
			if (colNum < columns) {
				if (i == 0) { // make the first item selected by default
					cell.select();
					// a repaint before the first move redraws this cell
					selectedCell = previousCell = cell;
				}
				cell.layout(style.getPaddingLeft() + cx, style
						.getPaddingTop()
						+ cy);
				cx += findWidth;
				colNum++;
				cells.addElement(cell);
			} else {
				cx = 0;
				cy += findHeight;
				colNum = 0;
				i--;
			}
		}
		cells.trimToSize();
	}

	public void updateBuffer(Graphics page) {

		if (dirty) {
			// The image is one pixel larger because drawRect with width w covers w + 1 pixels.
			buffer = Image.createImage(getWidth() + 1, getHeight() + 1);
			page = buffer.getGraphics();
			page.setColor(backColor);
			page.fillRect(0, 0, getWidth(), getHeight());
			page.setColor(borderColor);
			page.drawRect(0, 0, getWidth(), getHeight());

		} else {
			Graphics bPage = buffer.getGraphics();
			// Clears the old cell.
			bPage.setColor(backColor);
			bPage.fillRect(previousCell.getX(), previousCell.getY(), previousCell
					.getWidth(), previousCell.getHeight());
			
			// Clears the new cell.
			bPage.fillRect(selectedCell.getX(), selectedCell.getY(),
					selectedCell.getWidth(), selectedCell.getHeight());
		}
	}


	public void paint(Graphics page) {

		// keys are kept in the buffered image
		// after the first paint only the changed cells are repainted
		updateBuffer(page);

		if (dirty) {

			Graphics gp = buffer.getGraphics();

			for (int i = 0; i < charCount; i++) {
				IndexedTextItem cell = (IndexedTextItem) cells.elementAt(i);
				cell.paint(gp);
			}
			page.drawImage(buffer, getX(), getY(), Graphics.TOP | Graphics.LEFT);
			dirty = false;
		}

		else {

			Graphics gp = buffer.getGraphics();
			previousCell.paint(gp);
			selectedCell.paint(gp);
			page.drawImage(buffer, getX(), getY(), Graphics.TOP | Graphics.LEFT);
		}
	}
	
	public void confirmSelection() {

		ScreenManager.keyHandler.apply(this, 0);
		ScreenManager.commandBar.unlockTitle();
		ScreenManager.alerts.dismissPicker(true, CHAR_LIST.charAt(selectedIndex));
	}

	public void backspace() {

		ScreenManager.keyHandler.apply(this, 0);
		ScreenManager.commandBar.unlockTitle();
		ScreenManager.alerts.dismissPicker(false, (char) ' ');
	}

	public void moveUp() {
		if (selectedIndex - columns >= 0) {
			previousIndex = selectedIndex;
			selectedIndex -= columns;
			refreshSelection();
		}
	}
	
	public void moveDown() {
		// A move down is allowed only onto a cell that is shown, so charCount is used here, not
		// the length of CHAR_LIST.
		if (selectedIndex + columns < charCount) {
			previousIndex = selectedIndex;
			selectedIndex += columns;
			refreshSelection();
		}
	}
	
	public void moveLeft() {
		// Left and right move through the list in order, so they continue onto the neighbouring
		// row.
		if (selectedIndex > 0) {
			previousIndex = selectedIndex;
			selectedIndex--;
			refreshSelection();
		}
	}
	
	public void moveRight() {
		if ((selectedIndex < charCount - 1)) {
			previousIndex = selectedIndex;
			selectedIndex++;
			refreshSelection();
		}
	}

	private void refreshSelection() {

		if (previousIndex != selectedIndex) { // if there even is a previous selected
			IndexedTextItem cell = (IndexedTextItem) cells.elementAt(previousIndex);
			cell.deselect();
			previousCell = cell;
		}

		IndexedTextItem cell = (IndexedTextItem) cells.elementAt(selectedIndex);
		cell.select();
		selectedCell = cell;
		// Notifies the owner of the selection change.
		owner.notifyText("picker transition");
	}
}
