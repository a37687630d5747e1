package unnamed;

/**
 * An item's seller: the feedback rating as key and the user id as value.
 */
public class Seller extends KeyValue {
  
    public Seller() {
    }
}
