package unnamed;

// A transition used by pages.
public class PageTransition extends Transition {    

  // navigate down (1) unless the page is at its bottom, or up (0) unless it is at its top
  public Transition navigate(int direction) {
    ScreenForm page = (ScreenForm)ScreenManager.getCurrent();
    
    next = this;
    // Cleared on every call, even when the page is at its edge and this transition is returned.
    page.setSavedIndex(-1);

    if(direction == 1) {
      if(!page.isAtBottom()) {
         next = ScreenManager.sendState.navigate(1);
      }
    }
    else if(direction == 0) {
      if(!page.isAtTop()) {
           next = ScreenManager.navigationState.navigate(0);
      }
    }
    return next;
  }
}
