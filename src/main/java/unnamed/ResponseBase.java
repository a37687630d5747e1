package unnamed;

/**
 * Base object for response events. 
 * 
 */
public abstract class ResponseBase extends Event {
	
    /** API call success flag. */
    public boolean success;

    /** Operation status message. */
    public String message = null;

    /** Filter option. */
    public LaunchOption filterOption = null;

    /**
     * Gets operation status.
     *
     * @return the status flag.
     */
    public boolean isSuccess() {
	// False unless success is set after construction.
	return success;
    }

    /**
     * Gets status message.
     *
     * @return the status message.
     */
    public String getMessage() {
	return message;
    }
}
