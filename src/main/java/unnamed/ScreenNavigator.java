package unnamed;

import java.util.Stack;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/*
 * Class manages the application's stack of screens.
 */
public class ScreenNavigator {
	// contains screen hierarchy
	public static Stack screenStack = new Stack();
	
	public static MIDlet midlet = null;
	public static Display display = null;
	
	/**
	 * The display is refreshed only for a non-null MIDlet; passing null keeps the previous
	 * display.
	 */
	public static void setMIDlet( MIDlet m ) {
		// we need the midlet to switch between screens ( use Display.setCurrent() )
		midlet = m;
		if ( midlet != null ) {
		  display = Display.getDisplay( midlet );
		}
	}

	public static MIDlet getMIDlet() {
		return midlet;
	}

	/**
	 * Add the new screen to the stack, make it the current screen
	 * 
	 * @param s
	 *            Screen to push
	 */
	public static void pushScreen(Widget s) {
		// The state is saved only when a screen is already on the stack. Any RuntimeException is
		// swallowed, so callers get no signal.
		try {
			// save current screen's current state
			if(getCurrentScreen() != null) {
				ScreenManager.canvas.requestLoad();
			}

			// push the new screen
			screenStack.push(s);
			ScreenManager.setPending(s);
			ScreenManager.canvas.showScreen(s.createSnapshot());
		}
		catch (RuntimeException e) {
		}
	}

	/**
	 * This method replaces current screen with the screen 'sc'.
	 */
	public static void replaceTopScreen(Widget sc) {
		// The top is popped before the check, so saveState runs only when a screen remains below
		// the one being replaced.
		if (!screenStack.empty()) screenStack.pop();

		// save current screen's current state
		if(getCurrentScreen() != null) {
			ScreenManager.canvas.requestLoad();
		}
		
		// push the new screen
		screenStack.push(sc);
		ScreenManager.setPending(sc);
		ScreenManager.canvas.showScreen(sc.createSnapshot());
	}
	
	/**
	 * pop one screen
	 */
	public static void popScreen() {
		try {
			ScreenManager.canvas.requestLoad();
			
			if (!screenStack.empty()) {
				// save current screen
				Object savedScreen = screenStack.pop();
				
				// pop current screen
				screenStack.push(null);
				screenStack.pop();

				// If the popped screen was the only one, it is made pending again but is not put
				// back on the stack.
				if(!screenStack.empty()){
					Widget makeCurrent = (Widget)screenStack.peek();
					ScreenManager.setPending(makeCurrent);
					ScreenManager.canvas.showScreen(makeCurrent.createSnapshot());
				}
				else{
					Widget makeCurrent = (Widget) savedScreen;
					ScreenManager.setPending(makeCurrent);
					ScreenManager.canvas.showScreen(makeCurrent.createSnapshot());
				}
			}
		}
		catch (Exception e) {
		}
	}
	
  /**
   * @return the Screen at the top of the stack
   */
	public static Widget getCurrentScreen() {
		Widget m = null;
		if (!screenStack.empty()) {
			m = ((Widget) (screenStack.peek()));
		}
		return m;
	}

   /**
   * pop all screens down to the bottom one and make it current again
   */
	public static void resetToRoot() {
		// Requires a non-empty stack, since saved stays null otherwise. Afterwards the stack holds
		// only the bottom screen.
		Widget saved = null;
		while (!screenStack.empty()) saved = ((Widget) (screenStack.pop())); 
		
		ScreenManager.setPending(saved);
		ScreenManager.canvas.showScreen(saved.createSnapshot());
		screenStack.push(saved);
	}

	/**
	 * This method shows alert.
	 * 
	 * @param alert
	 *            javax.microedition.lcdui.Alert to show
	 */
	public static void showAlert(Alert alert) {
		// setMIDlet must first have been called with a non-null MIDlet, because display stays null
		// until then.
		display.setCurrent(alert);
	}
}
