/*
 * Holds a label and a count fixed at construction, plus an optional payload object that can be set
 * and cleared later.
 */
package unnamed;

/**
 * Named model element.
 */

public class NamedValue {
    
    private int count = 0;

    private String label = "";
    
    // object with data which represents model
    private Object payload = null;

    public NamedValue(String label, int amount) {
        this.label = label;
        this.count = amount;
    }
    
    public String getLabel() {
        return label;
    }

    public Object getPayload() {
        return payload;
    }

    public int getCount() {
        return count;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }
    
    /**
     * This returns the payload to null, as before any setPayload call.
     */
    public void clearPayload() {
        payload = null;
    }
}
