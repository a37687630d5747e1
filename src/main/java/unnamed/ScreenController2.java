package unnamed;

public class ScreenController2 {
    private Widget target = null;
    
    private boolean pendingRestore = false;
    
    
    /**
     * Only CommandListener2 targets have their menu label cleared and a restore marked pending.
     */
    public void suspend() {        
        if (target instanceof CommandListener2) {
            ScreenManager.menuState.setMessage((String)null);
            pendingRestore = true;
        }
    }
    
    public void restore() {        
        // A null target is no CommandListener2, so isRegistered is not asked.
        if (target instanceof CommandListener2 && target.isRegistered() && pendingRestore) {
            ScreenManager.menuState.unlockTitle();
            pendingRestore = false;
        }
    }
    
    public void setTarget(Widget target) {
        this.target = target;
    }
}
