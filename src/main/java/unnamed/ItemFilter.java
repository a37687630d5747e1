package unnamed;

/**
 * Represents filter for screen
 */

public class ItemFilter {

    // type not set
    public static int UNSET = -1;

    public static int DEFAULT_TYPE = 7;
    
    public static int ALL_TYPE = 77;
    
    private String title = null;
    private String value = null;
    private String description = null;
    
    // filter type
    private int type = UNSET;

    /**
     * Only the type is set; title, value and description stay null.
     */
    public ItemFilter(int stateCode) {
        type = stateCode;
    }

    public ItemFilter(String title, String value, String description, int state)
    {
        this.title = title;
        this.value = value;
        this.description = description;    
        this.type = state;
    }

    public String getValue() {
        return value;
    }
    
    public void setValue( String value) {
        this.value = value;
    }
    
    public int getType() {
        return type;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle( String title) {
        this.title = title;
    }
    
    public String getDescription() {
        return description;
    }
    
    public void setDescription( String description) {
        this.description = description;
    }
    
    /**
     * Strings are immutable and the setters replace references, so later setters on either filter
     * do not affect the other.
     */
    public ItemFilter copy() {
        ItemFilter newItem = new ItemFilter(title, value, description, type);
        
        return newItem;
    }
}
