package unnamed;

/**
 * An exception type. Both constructors only delegate to ListingException.
 */
public class TextScreen extends ListingException {
    public TextScreen() {
    }

    public TextScreen(String message) {
        super(message);
    }
}
