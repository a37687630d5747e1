package unnamed;

import java.util.Enumeration;

/**
 * It stores information about page of items
 */
public class Page {

    /**
     * Shared pages with id -1 are empty and closed, so addItem on them always throws.
     */
    public static final Page TYPE_ONE = new Page((short)-1, 1);
    public static final Page TYPE_THREE = new Page((short)-1, 3);
    public static final Page TYPE_TWO = new Page((short)-1, 2);
    public static final Page TYPE_FOUR =  new Page((short)-1, 4);
    private short pageId;
    private short itemCount;
    private int kind;
    private boolean closed = false;
    private Page previous = null;
    private Page next = null;
    private ProductInfo[] items = null;

    /**
     * We create a page with no of items defined by system
     * @param pageId id of this page, -1 creates an empty closed page
     * @param kind kind of this page
     */
    public Page(short pageId, int kind) {
        this.pageId = pageId;
        this.kind = kind;

        if (pageId != -1)
        {
            // Normal pages have one slot per version step and stay open until all slots are
            // filled.
            this.items = new ProductInfo[AppConfig.getPageSize()];
            this.itemCount = 0;
        }
        else
        {
            this.items = new ProductInfo[0];
            this.itemCount = 0;
            this.closed = true;
        }
    }

    /**
     * Adds a new item into this page
     * @param item new item to add to this page
     * @throws IllegalStateException if this page is closed
     */
    public void addItem(ProductInfo item) throws IllegalStateException {
        /* Check if page is adequatlt sized */
        if (this.closed)
            throw new IllegalStateException("Page [" + pageId + "] is closed you can't put" +
                    " new item!");

        // This index stays in range only because the page is closed once itemCount reaches the
        // capacity. Reopening a full page with setClosed(false) breaks that rule.
        this.items[itemCount++] = item;
        /* After inserting item into the list
         * check again whether we still have any
         * space left in current page
         */
        if (itemCount == AppConfig.getPageSize())
        {
            closed = true;
        }
    }

    /**
     * Transforms this list to an equivalent enumeration of items in this
     * page
     * @return an enumeration of this current list
     */
    public Enumeration enumerate() {
        /* Just return an equivalent enumeration of this page */

        return new Enumeration() {
            // The count is captured when the enumeration is created, so items added later are not
            // returned.
            short size = Page.this.itemCount;
            short index = 0;

            public boolean hasMoreElements() {
                if (index < size) {
                    return true;
                }
                return false;
            }

            public Object nextElement() {
                return Page.this.items[index++];
            }
        };
    }

    /**
     * Get the next page for this current page
     * @return The next page or null if there is none
     */
    public Page getNext() {
        return this.next;
    }

    /**
     * Sets the next page of this current page
     * @param next page to assign as next page
     */
    public void setNext(Page next) {
        this.next = next;
    }

    /**
     * Get the previous page of this current page
     * @return the previous page or null if there is none
     */
    public Page getPrevious() {
        return previous;
    }

    /**
     * Sets the previous page of this current page
     * @param previous page to assign as previous page
     */
    public void setPrevious(Page previous) {
        this.previous = previous;
    }    

    /**
     * Returns the id of this page
     */
    public short getPageId() {
        return this.pageId;
    }

    /**
     * Checks if this page is open or not
     * @return true when this page is closed (e.g no space) otherwise false
     */
    public boolean isClosed() {
        return closed;
    }

    /**
     * Closes this current page if forced
     * @param closed true to close it
     */
    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /**
     * Returns the string representation of this instance
     * @return string representation of this current page
     */
    public String toString() {
        return "Page[" + pageId + "] ... no of items -> " + itemCount;
    }

    /**
     * Clears the holding items in this page
     */
    public void clearItems()
    {
        // After this, getItem and enumeration throw NullPointerException.
        items = null;
    }

    /**
     * Gets item stored in this page at the specified position
     * @param index position of the item inside this page
     * @return the item at this specified position
     * @throws IndexOutOfBoundsException if the given index is < 0 or >= the page's capacity
     */
    public ProductInfo getItem(int index)
    {
        // Bounds come from the array length, not itemCount. With a step of 10 and 3 items,
        // getItem(5) returns null instead of throwing.
        if (index >= 0 && index < items.length)
        {
            return items[index];
        }
        throw new IndexOutOfBoundsException("You can't get item " + index +
                " because we have " + items.length +" items!");
    }

    /**
     * Returns the size of this page
     * @return no of items in this page
     */
    public int size()
    {
        return itemCount;
    }


    /**
     * Returns the number of items added to this page
     */
    public int getItemCount()
    {
        return itemCount;
    }

    /**
     * Tells the kind of this page
     * @return kind given when the page was created
     */
    public int getKind()
    {
        return kind;
    }
}
