/*
 * An event carrying a product, a boolean flag and a position, set in the constructor and only read
 * afterwards.
 */
package unnamed;

public class ItemAction extends Event {

    private boolean enabled;
    
    private ProductInfo item;

    private int position;

    public ItemAction(ProductInfo item, boolean dir, int position) {
        this.item = item;
        // The constructor parameter dir is stored as the flag that isEnabled returns.
        this.enabled = dir;
        this.position = position;
    }

    public boolean isEnabled() {
        return enabled;
    }
    
    public ProductInfo getItem() {
        return item;
    }

    /**
     * @return the position
     */
    public int getPosition() {
        return position;
    }
}
