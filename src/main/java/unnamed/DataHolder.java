package unnamed;

/**
 * An Event that carries an ItemFilter, kept exactly as passed.
 */
public class DataHolder extends Event {

    private ItemFilter data;

    public DataHolder(ItemFilter payload) {
        data = payload;
    }

    public ItemFilter getData() {
        return data;
    }
}
