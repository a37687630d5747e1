package unnamed;

/**
 * Describes error state during item listing procedure.
 * 
 */
public class ListingException extends Exception {

    /**
     * Creates new instance of ListingException.
     *
     * @param msg the error message.
     */
    public ListingException(String msg) {
	// Carries only a message; no cause is stored.
	super(msg);
    }

    /**
     * Creates a new instance of ListingException.
     */
    public ListingException() {}
}
