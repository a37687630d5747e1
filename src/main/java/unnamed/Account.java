package unnamed;

/**
 * A user account: the user name (title), the password (value), the token (description) and the
 * account type.
 */

public class Account {

    // type not set
    public static int UNSET = -1;

    public static int DEFAULT_TYPE = 7;
    
    public static int ALL_TYPE = 77;
    
    private String title = null;
    private String value = null;
    private String description = null;
    
    // account type
    private int type = UNSET;

    /**
     * Only the type is set; title, value and description stay null.
     */
    public Account(int type) {
        this.type = type;
    }

    public Account(String title, String value, String description, int type)
    {
        this.title = title;
        this.value = value;
        this.description = description;    
        this.type = type;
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
     * Strings are immutable and the setters replace references, so later setters on either account
     * do not affect the other.
     */
    public Account copy() {
        return new Account(title, value, description, type);
    }
}
