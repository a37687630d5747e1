package unnamed;

/**
 * Event sent when a listing of the given kind has been loaded completely
 *
 */
public class ListingEvent extends Event {
   
   /**
    * Kind of listing
    */
   private int kind;
   
   /**
    * Both stay -1 until ResultsController fills them in: itemCount receives the page count and
    * pageOffset the total item count.
    */
   private int itemCount = -1;
   
   private int pageOffset = -1;
   
   /**
    * @param kind kind of listing
    */
   public ListingEvent(int kind) {
      this.kind = kind;
   }
   
   public int getKind() { 
      return kind;
   }

   public int getItemCount() {
      return itemCount;
   }
   
   /**
    * @param itemCount new value of {@code itemCount}
    * @see #getItemCount()
    */
   public void setItemCount(int itemCount) {
      this.itemCount = itemCount;
   }

   /**
    * @param pageOffset new value of {@code pageOffset}
    */
   public void setPageOffset(int pageOffset) {
      this.pageOffset = pageOffset;
   }
}
