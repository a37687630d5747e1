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
        // With & all three operands are evaluated, so target must be non-null here.
        if (target instanceof CommandListener2 & target.isRegistered() & pendingRestore) {
            ScreenManager.menuState.unlockTitle();
            pendingRestore = false;
        }
    }
    
    public void setTarget(Widget target) {
        this.target = target;
    }
}
