package unnamed;

/*
 * Moves the focus between the elements of a ScreenForm on up and down keys.
 * When no further element can take the focus, the key is passed on to the
 * close state.
 */
public class FocusMover extends Transition {

	/**
	 * Returns this transition while the focus moves inside the form. Otherwise it returns whatever
	 * the close state returns for the same key.
	 */
	public Transition navigate(int keyCode) {

		ScreenForm screen = (ScreenForm) ScreenManager.getCurrent();
		next = this;

		int bottom = screen.getLastIndex();
		int last = screen.getSavedIndex();

		int current = screen.getSelectedIndex();
		int open = 0;

		// -1 means no element is focused.
		if (current != -1) {
			// down key
			if (keyCode == 1) {
				// We only traverse elements if there is another focusable one, 
				// otherwise the key goes to the close state.
				open = screen.findFocusable(true, current + 1, bottom);
				if (open != -1) {
					// remember the old element
					screen.blurElement(current);
					// The saved index lets a later key press restore the focus to this element
					// when nothing is focused.
					screen.setSavedIndex(current);
					// focus the newfound element
					screen.focusElement(open);
					next = this;
				}
				
				// at the bottom the focus stays on the current element
				else if (screen.isAtBottom()) {
					screen.focusElement(current);
					next = this;
				}

				else {

					screen.blurElement(current);
					screen.setSavedIndex(current);
					next = ScreenManager.closeState.navigate(keyCode);
				}
			} 
			// Same as down traversal for the up key.
			else if (keyCode == 0) {
				open = screen.findFocusable(false, current - 1, 0);
				if (open != -1) {
					screen.blurElement(current);
					screen.setSavedIndex(current);
					screen.focusElement(open);
					next = this;
				}
				// at the top the focus stays on the current element
				else if (screen.isAtTop()) {
					screen.focusElement(current);
					next = this;
				}
				
				else {
					screen.blurElement(current);
					screen.setSavedIndex(current);
					next = ScreenManager.closeState.navigate(keyCode);
				}
			}
		}
		
		// These cases are encountered only when no elements have been focused.
		else {

			// Without a saved focus we begin focusing from the first or last
			// element.
			if (last == -1) {
				if (keyCode == 1) {
					open = screen.findFocusable(true, 0, bottom);
					screen.focusElement(open);
					next = this;
				} else if (keyCode == 0) {
					// With no saved focus, the up key searches backwards from the last element,
					// and the down key searches forwards from the first.
					open = screen.findFocusable(false, bottom, 0);
					screen.focusElement(open);
					next = this;
				}
			}

			else {
				// The saved element gets the focus back whichever key was pressed.
				screen.focusElement(last);
				next = this;
			}
		}

		return next;
	}
}
