package unnamed;

/**
 * Receives the events of the EventSource it is registered with.
 */
public interface CommandListener {
    void onCommand(EventSource source, Event event);
}
