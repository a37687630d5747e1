/*
 * Event that holds a category array as given and returns it unchanged.
 */
package unnamed;

public class EntryList extends Event {
  private Category[] entries = null;
  public EntryList(Category[] items) { 
    entries = items;
  }
  public Category[] getEntries() {
    return entries;
  }
}
