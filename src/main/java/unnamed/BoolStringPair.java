package unnamed;

/**
 * Result of a registration post: whether it succeeded and the string the server sent.
 */
public class BoolStringPair extends ResponseBase {
    private String string;

    public BoolStringPair(boolean value, String string) {
        success = value;
        this.string = string;
    }

    public boolean getBoolean() {
        return success;
    }

    public String getString() {
        return string;
    }
}
