/*
 * Event holding a search's total and its more-items flag, with the page count derived from the
 * configured page size.
 */
package unnamed;

/** Container for search result totals. */
public class SearchInfo extends Event {
  private int grandTotal;
  private boolean hasMoreItems;
  private int pageCount;
  
  public SearchInfo() {
    grandTotal = -1;
    hasMoreItems = false;
    pageCount = -1;
  }
  public int getGrandTotal() {  return grandTotal;  }
  public void setGrandTotal(int grand) {  grandTotal = grand; }
  public boolean hasMoreItems() { return hasMoreItems;  }  
  public void setHasMoreItems(boolean member) { hasMoreItems = member; }

  public String toString() {
    return "Search Info: [grandTotal, hasMoreItems] = [" +  grandTotal  + ", " + hasMoreItems() + "]";
  }
  
  /**
   * Rounds up and caches the result: total 45 with page size 20 gives 2, then 3. The total must be
   * set before the first call, because later changes are not picked up.
   */
  public int getPageCount() {
    if (pageCount == -1) {
      
      pageCount = grandTotal/AppConfig.getPageSize();
      pageCount = grandTotal%AppConfig.getPageSize() != 0 ? ++pageCount : pageCount;
    }
    return pageCount;
  }
}
