/*
 * Picks the next Transition after a scroll-down key. Code 1 scrolls the current ScreenForm and
 * then chooses by where focusable items lie; code 0 goes to retryState, and any other code stays
 * on this transition.
 */
package unnamed;

public class ScrollDownTransition extends Transition {

    public Transition navigate(int code) {
        // The current screen must be a ScreenForm, or the cast throws.
        ScreenForm ui = (ScreenForm) ScreenManager.getCurrent();
        next = this;
        int lastindex = ui.getLastIndex();
        int current = ui.getSavedIndex();
        if(code == 1) {
            ui.scrollDown();
            if(ui.findFocusable(true, current + 1, lastindex) != -1) {
                // Focused item below
                next = ScreenManager.homeState.navigate(0);
            } else if(ui.isAtBottom()) {
                next = ScreenManager.retryState.navigate(0);
            } else if(ui.findFocusable(true, current, current + 1) != -1) {
                // Focused item visible
                next = this;
            } else {
                // sendState is returned as it is, without calling navigate on it like the other
                // branches.
                next = ScreenManager.sendState;
            }
        } else if(code == 0) {
            next = ScreenManager.retryState.navigate(0);
        }
        return next;
    }
}
