package unnamed;

/** Navigation state for a screen form.<br>
 *   On key 0 the form is scrolled and the next state is chosen from
 *   the focusable elements around the saved index.<br>
 *   On key 1 control is handed over to the retry state.
 */

public class NavigateForwardState extends Transition {

    /** Navigates through the current form
     * @param key key pressed by end user
     * @return next active navigational state
     */
    public Transition navigate(final int key) {
        ScreenForm current = (ScreenForm)ScreenManager.getCurrent();
        // Defaults to this state, so keys other than 0 and 1 leave navigation where it is.
        next = this;
        int old = current.getSavedIndex();
        if (key == 0)
        {
            // The scroll happens before the searches, so every check below sees the scrolled form.
            current.scrollUp();
            // The checks run in order: a focusable element below old goes to the home state, then
            // reaching the top goes to retry, then old itself keeps this state.
            if (current.findFocusable(false,old-1, 0) != -1)
            {
                next = ScreenManager.homeState.navigate(1);
            }
            else if (current.isAtTop())
            {
                next = ScreenManager.retryState.navigate(1);
            }
            else if (current.findFocusable(false,old,old-1) != -1)
            {
                next = this;
            }
            else
            {
                next = ScreenManager.navigationState;
            }
        }
        else if (key == 1) {
            next = ScreenManager.retryState.navigate(1);
        }
        return next;
    }

}
