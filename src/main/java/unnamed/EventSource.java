package unnamed;

/**
 * Marks an object that sends events to CommandListeners; ObservableBase implements it.
 */
public interface EventSource {
}
