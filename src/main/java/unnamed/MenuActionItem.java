package unnamed;

/**
 * An alert whose answer goes to a ScreenListener.
 */
public class MenuActionItem extends MessageItem {
    private ScreenListener listener;

    public MenuActionItem(String text, ScreenListener listener, int type) {
        super(text, type);
        this.listener = listener;
    }

    public void onActivate() {
        listener.onShow();
    }

    public void onDeactivate() {
        listener.onHide();
    }
}
