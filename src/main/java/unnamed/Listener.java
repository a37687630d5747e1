package unnamed;

/**
 * A form on which the user enters an activation code.
 */
public interface Listener {
    String getActivationCode();
}
