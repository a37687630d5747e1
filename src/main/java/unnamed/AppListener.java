package unnamed;

/**
 * What the licence check asks of the MIDlet: to show a screen, and to go on with the start.
 */
public interface AppListener {
    void showNotice(Widget screen);

    void startTask();
}
