package unnamed;

/**
 * Answer to a yes/no question: onShow for yes (or OK), onHide for no.
 */
public interface ScreenListener {
    void onShow();

    void onHide();
}
