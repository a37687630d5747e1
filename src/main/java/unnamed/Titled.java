package unnamed;

/**
 * Marks objects which hold title property. 
 * 
 */
public interface Titled {
	
    /**
     * Gets object title.
     *
     * @return the title.
     */
    public String getTitle();
}
