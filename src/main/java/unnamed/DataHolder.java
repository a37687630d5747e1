package unnamed;

/**
 * An Event that carries an Account, kept exactly as passed.
 */
public class DataHolder extends Event {

    private Account data;

    public DataHolder(Account payload) {
        data = payload;
    }

    public Account getData() {
        return data;
    }
}
