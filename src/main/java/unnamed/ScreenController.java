package unnamed;

/*
 * Keeps track of the TextEditor being edited and of its ActivityTracker.
 */
public class ScreenController {

	private TextEditor screen;
	private ScreenForm menu = null;
	private ActivityTracker transition = null;

	public void pause() {
		// if a ActivityTracker is already running
		if (transition != null)
			transition.markActivity();
	}

	public void show(TextEditor makeItGo) {
		screen = makeItGo;

		// if a ActivityTracker is already running
		while(transition != null) {
			transition.stop();
			transition = null;
		}

		// then create a new one
		transition = new ActivityTracker(screen, menu);
	}

	public void hide(TextEditor takeItAway) {
		// if a ActivityTracker is already running
		if (transition != null) {
			transition.stop();
			// This runs only while a tracker exists. The editor's flags are reset and it is handed
			// to dialogState before the reference is dropped.
			screen.setHighlighted(false);
			screen.setFocused(false);
			screen.setEditable(true);
			ScreenManager.dialogState.repaintElement(screen);
			screen = null;
			transition = null;
		}
	}

	public void refreshMenu() {

		// menu is set only by setMenu, which ignores anything that is not a ScreenForm, and reset
		// clears it.
		if (menu != null && menu.isRegistered()){	
			menu.refreshEditor(screen);
		}
	}

	public void setMenu(Widget menu) {
		if (menu instanceof ScreenForm) {

			this.menu = (ScreenForm)menu;
		}
	}
	
	public void setSuspended(boolean enabled) {

		// only while the editor is the focused item of the current screen.
		if(screen != null && screen == ScreenManager.getCurrent().getFocusedItem()) {
			if(enabled) {
				ScreenManager.recordState.restore();
			}
			else {
				ScreenManager.recordState.suspend();
			}
		}

		if (transition != null) {

			// dialogState is enabled exactly when the tracker is not.
			ScreenManager.dialogState.setStopped(!enabled);
			transition.setEnabled(enabled);
		}
	}

	public void resume() {
		// if a ActivityTracker is already running
		if (transition != null)
			transition.expireActivity();
	}

	public void reset(){

		if(transition != null){
			transition.stop();
			transition = null;
		}

		if (screen != null) {
			screen = null;
		}

		menu = null;
	}
}
