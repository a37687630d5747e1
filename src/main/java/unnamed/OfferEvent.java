/*
 * An event for a product that carries an integer amount. The amount is 0 until setAmount is
 * called.
 */
package unnamed;

public class OfferEvent extends Event {
    private int amount = 0; 
    private ProductInfo item;
    public OfferEvent(ProductInfo item) {
        this.item = item;
    }
    
    public int getAmount() {
        return amount;
    }
    
    public void setAmount(int amount) {
        this.amount = amount;
    }
}
