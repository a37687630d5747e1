/*
 * Picks the next Transition after a navigation step on the current ScreenForm, setting its saved
 * index to -1 first. Direction 1 defers to the initial state. Direction 0 scrolls up, then goes to
 * the home state if a focusable element is found using the last index read before the scroll, to
 * the initial state at the top, or stays here, as it also does for any other direction.
 */
package unnamed;

public class NavigateState extends Transition {
   public Transition navigate(int direction) {
      ScreenForm form = (ScreenForm)ScreenManager.getCurrent();
      this.next = this;
      form.setSavedIndex(-1);
      int lastIndex = form.getLastIndex();
      if(direction == 1) {
         this.next = ScreenManager.initialState.navigate(1);
      } else if(direction == 0) {
         form.scrollUp();
         if(form.findFocusable(false, lastIndex, 0) != -1) {
            this.next = ScreenManager.homeState.navigate(1);
         } else if(form.isAtTop()) {
            this.next = ScreenManager.initialState;
         } else {
            this.next = this;
         }
      }

      return this.next;
   }
}
