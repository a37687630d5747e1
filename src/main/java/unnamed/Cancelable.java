package unnamed;

/**
 * A screen whose loading the user can abort.
 */
public interface Cancelable {
    void cancel();
}
