package unnamed;

/**
 * An option of the profile reply at start: a message, or with count 3 a link to offer.
 */
public class LaunchOption {

    /** Option display label. */
    private String label;
	
    /** Option kind: 3 marks a link. */
    private int count = -1;
	
    /** Option value. */
    private String value;

    /**
     * Gets display label.
     *
     * @return the display label.
     */
    public String getLabel() {
	return label;
    }

    /**
     * Sets display label.
     *
     * @param label the display label.
     */
    public void setLabel(String label) {
	this.label = label;
    }

    /**
     * Gets the option kind.
     *
     * @return the count.
     */
    public int getCount() {
	// Returns -1 until setCount is called.
	return count;
    }
	
    /**
     * Sets the option kind.
     *
     * @param count the count.
     */
    public void setCount(int count) {
	// No range check; any value, including -1, is stored as given.
	this.count = count;
    }
	
    /**
     * Gets the value of option.
     *
     * @return the current value.
     */
    public String getValue() {
	return value;
    }
	
    /**
     * Sets the value of option.
     *
     * @param value the current value.
     */
    public void setValue(String value) {
	this.value = value;
    }
}
