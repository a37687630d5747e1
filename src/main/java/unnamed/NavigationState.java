/*
 * Picks the next Transition for an action on the current screen, which must be a ScreenForm or the
 * cast throws ClassCastException.
 */
package unnamed;

/**
 * Manages screen transitions
 */

public class NavigationState extends Transition {

    public Transition navigate( int action) {
        ScreenForm state = (ScreenForm) ScreenManager.getCurrent();
        next = this;
        state.setSavedIndex(-1);

        int focusedIndex = state.getLastIndex();

        // Action 1 scrolls down first. If a focusable item is found, control goes to homeState; if
        // not, initialState is returned at the bottom and this is returned otherwise. Other
        // actions return this.
        if (action == 1) {
            state.scrollDown();
            int nextFocus = state.findFocusable(true, 0, focusedIndex);

            if (nextFocus != -1) {
                next = ScreenManager.homeState.navigate(0);
            } else {

                if (state.isAtBottom()) {
                    next = ScreenManager.initialState;
                } else {
                    next = this;
                }
            }
        } else if (action == 0) {
            next = ScreenManager.initialState.navigate(0);
        }

        return next;
    }
    
}
