package unnamed;

/**
 * An item's high bidder: the feedback rating as key and the user id as value. RequestTask
 * creates one when a product has none.
 */
public class Bidder extends KeyValue
{
}
