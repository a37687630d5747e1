package unnamed;

/**
 * The MIDlet as the screens end it.
 */
public interface Application {
    /**
     * Saves the usage statistics and the activation state, then destroys the MIDlet.
     */
    void shutdown();
}
