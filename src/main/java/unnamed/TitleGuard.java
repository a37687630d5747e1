package unnamed;

public class TitleGuard {
    private Widget target = null;
    
    private boolean pendingRestore = false;
    
    
    /**
     * Only CommandReceiver targets have their menu label cleared and a restore marked pending.
     */
    public void suspend() {        
        if (target instanceof CommandReceiver) {
            ScreenManager.commandBar.setMessage((String)null);
            pendingRestore = true;
        }
    }
    
    public void restore() {        
        // A null target is no CommandReceiver, so isRegistered is not asked.
        if (target instanceof CommandReceiver && target.isRegistered() && pendingRestore) {
            ScreenManager.commandBar.unlockTitle();
            pendingRestore = false;
        }
    }
    
    public void setTarget(Widget target) {
        this.target = target;
    }
}
