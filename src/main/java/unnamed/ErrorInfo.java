package unnamed;

/**
 * An event that reports a failure with a message for the user.
 */
public interface ErrorInfo {
    String getMessage();
}
