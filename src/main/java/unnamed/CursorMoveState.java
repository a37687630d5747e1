package unnamed;

/** Cursor move state is used for moving the focus on the current form. <br><br>
 * <b>In this state ... we do the following:</b>
 * <li>On key 1: focus the last focusable element before the saved one.</li><br>
 * <li>On key 0: focus the first focusable element after the saved one.</li><br>
 * Then control is handed over to the retry state.
 */

public class CursorMoveState extends Transition {
    public Transition navigate(int key) {
        ScreenForm current = (ScreenForm)ScreenManager.getCurrent();
        int first = 0;
        int last = 0;
        int old = 0;
        last = current.getLastIndex();
        old = current.getSavedIndex();

        if (key == 1) {
            // Searching forward and keeping the last match finds the last focusable element before
            // the saved index. With no saved index (-1) the whole page up to the last index is
            // searched.
            int limit = old == -1?last:old - 1;
            first = current.findFocusable(true, 0, limit);
            int found = first;
            while (found != -1) {
                first = found;
                found = current.findFocusable(true, first + 1, limit);
            }
            /* from start of page to old index */
            current.focusElement(first);
        }
        else if (key == 0) {
            // Searching backward from the last index and keeping the last match finds the first
            // focusable element after the saved index.
            int limit = old == -1?0:old + 1;
            first = current.findFocusable(false, last, limit);
            int found = first;
            while (found != -1) {
                first = found;
                found = current.findFocusable(false, first - 1, limit);
            }
            /* from end of the page back to old index */
            current.focusElement(first);
        }
        // The retry state is returned for every key, and other keys leave focus unchanged.
        return ScreenManager.retryState;
    }
}
