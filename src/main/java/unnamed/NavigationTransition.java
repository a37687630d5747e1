/*
 * Chooses the next transition from the current screen's spacing state and a direction. In state 2
 * the direction becomes the new state. In states 1 and 0, moving toward the bottom or top edge
 * stays put when already there. Otherwise the state resets to 2 and the sync, refresh or retry
 * transition takes over.
 */
package unnamed;

public class NavigationTransition extends Transition {
 
  public Transition navigate(int dir) {
    ScreenForm scr = (ScreenForm) ScreenManager.getCurrent();
    this.next = this;
    int state = scr.getSpacing();
    if (state==2) {
      scr.setSpacing(dir);
      next = this;
    } else if (state==1) {
      if (dir==1) {
        if (scr.isAtBottom()) { next = this;  }
        else { scr.setSpacing(2);
          next = ScreenManager.syncState.navigate(1); }  
        
      } else { scr.setSpacing(2);
        next = ScreenManager.retryState.navigate(0); }
    } else if (state==0) {
      if (dir==0) {
        if (scr.isAtTop()) { this.next = this;  }
        else { scr.setSpacing(2);
          next = ScreenManager.refreshState.navigate(0); }
        
      } else { scr.setSpacing(2);
        next = ScreenManager.retryState.navigate(1); }
    }
    
    return next;
  }
}
