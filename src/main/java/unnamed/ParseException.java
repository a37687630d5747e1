package unnamed;

/**
 * A checked exception for a request body that cannot be built. Both constructors only delegate to
 * ListingException.
 */
public class ParseException extends ListingException {
    public ParseException() {
    }

    public ParseException(String message) {
        super(message);
    }
}
