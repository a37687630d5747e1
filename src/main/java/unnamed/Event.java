package unnamed;

/**
 * Base class of everything that an ObservableBase hands to its observers.
 */
public abstract class Event {
}
