package unnamed;

/*
 * Keeps track of the TextEditor being edited and of its ActivityTracker.
 */
public class EditorTracker {

	private TextEditor editor;
	private ScreenForm form = null;
	private ActivityTracker tracker = null;

	public void pause() {
		// if a ActivityTracker is already running
		if (tracker != null)
			tracker.markActivity();
	}

	public void show(TextEditor shown) {
		editor = shown;

		// if a ActivityTracker is already running
		while(tracker != null) {
			tracker.stop();
			tracker = null;
		}

		// then create a new one
		tracker = new ActivityTracker(editor, form);
	}

	public void hide(TextEditor hidden) {
		// if a ActivityTracker is already running
		if (tracker != null) {
			tracker.stop();
			// This runs only while a tracker exists. The editor's flags are reset and it is handed
			// to canvas before the reference is dropped.
			editor.setHighlighted(false);
			editor.setCursorShown(false);
			editor.setEditable(true);
			ScreenManager.canvas.repaintElement(editor);
			editor = null;
			tracker = null;
		}
	}

	public void refreshForm() {

		// form is set only by setForm, which ignores anything that is not a ScreenForm, and reset
		// clears it.
		if (form != null && form.isRegistered()){	
			form.refreshEditor(editor);
		}
	}

	public void setForm(Widget form) {
		if (form instanceof ScreenForm) {

			this.form = (ScreenForm)form;
		}
	}
	
	public void setSuspended(boolean enabled) {

		// only while the editor is the focused item of the current screen.
		if(editor != null && editor == ScreenManager.getCurrent().getFocusedItem()) {
			if(enabled) {
				ScreenManager.titleGuard.restore();
			}
			else {
				ScreenManager.titleGuard.suspend();
			}
		}

		if (tracker != null) {

			// canvas is enabled exactly when the tracker is not.
			ScreenManager.canvas.setStopped(!enabled);
			tracker.setEnabled(enabled);
		}
	}

	public void resume() {
		// if a ActivityTracker is already running
		if (tracker != null)
			tracker.expireActivity();
	}

	public void reset(){

		if(tracker != null){
			tracker.stop();
			tracker = null;
		}

		if (editor != null) {
			editor = null;
		}

		form = null;
	}
}
