package unnamed;

/**
 * Controls paging of the listing results
 */
public class ResultsController extends ResultSource implements CommandListener {
   
   // Shared instance
   private static ResultsController instance = null;

   // Request that loads the listings
   private ListingsRequest loader;

   /**
    * There is one waiting flag per list. It is set when a caller asks before the first page is
    * complete, and cleared once a page or an empty-list message is sent.
    */
   private boolean awaitingCatalog = false;

   private boolean awaitingProducts = false;

   private boolean awaitingOffers = false;

   // Page that receives new items
   private Page catalogHead;

   // First page
   private Page catalogStart;

   // Page shown at the moment
   private Page catalogCurrent;

   /**
    * Ended is set when the loader reports the list complete or closes. After that, load no longer
    * sets a wait for this list.
    */
   private boolean catalogEnded = false;

   private Page productsHead;

   private Page productsStart;

   private Page productsCurrent;

   private boolean productsEnded = false;

   private Page offersHead;

   private Page offersStart;

   private Page offersCurrent;

   private boolean offersEnded = false;
   
   /**
    * Constructor. Actually it is empty because this class is Singleton.
    */
   private ResultsController() {
   }
   
   /**
    * Returns Singleton instance of ResultsController class.
    * 
    * @return the shared instance
    */
   public static synchronized ResultsController getInstance() {
      // Creation happens under the class lock, so concurrent first calls still share one
      // controller.
      if (instance == null) { // create singleton instance
         instance = new ResultsController();
      }
      return instance;
   }
   
   /**
    * Starts loading, or sends the first page of the current list when it is ready
    */
   public void load() {
      // index picks the list: 3 is catalog, 2 is products and 4 is offers. Other values do nothing
      // here. Each list keeps a first page (Start), a page being filled (Head), a shown page
      // (Current) and an Ended flag.
      if (index == 3) {

         // Start the loader on first use
         if (this.loader == null) {
            loader = new ListingsRequest(); // Creating new loader
            loader.addObserver(this);
            loader.startRequest(
                     AppConfig.getBatchSize());
            this.awaitingCatalog = true;
         } else {
            if ((this.catalogStart != null) && this.catalogStart.isClosed()) { // First page ready
               // Loading again rewinds the shown page to the first page.
               catalogCurrent = catalogStart;
               notifyObservers(new ResultMessage(this.catalogCurrent, // Send page
                     (this.catalogCurrent.getNext() != null),
                     false));
            } else {
               if (this.catalogEnded) {
                  
                  // Loading ended without any page
                  if (this.catalogStart == null) {
                     notifyObservers(new ResultMessage( // Send end message
                           Page.TYPE_THREE, false, false));
                  }
               } else {
                  
                  // Wait for the first page
                  this.awaitingCatalog = true;
               }
            }
         }
      } else if (index == 2) {
         
         // Start the loader on first use
         if (this.loader == null) {
            loader = new ListingsRequest(); // Creating new loader
            loader.addObserver(this);
            loader.startRequest(AppConfig.getBatchSize());
            this.awaitingProducts = true;
         } else {
            if ((this.productsStart != null) && this.productsStart.isClosed()) { // First page ready
               this.productsCurrent = this.productsStart; // Select page
               notifyObservers(new ResultMessage( // Send page ready message
                     this.productsCurrent,
                     (this.productsCurrent.getNext() != null),
                     false)); // Send page
            } else {
               if (this.productsEnded) { // Loading ended
                  if (this.productsStart == null) {
                     notifyObservers(new ResultMessage( // Send end message
                           Page.TYPE_TWO, false, false)); // Empty result
                  }
               } else {
                  this.awaitingProducts = true; // Wait for the first page
               }
            }
         }
      } else if (index == 4) {
         
         // Start the loader on first use
         if (this.loader == null) {
            loader = new ListingsRequest(); // Creating new loader
            loader.addObserver(this);
            loader.startRequest(
                     AppConfig.getBatchSize());
            this.awaitingOffers = true;
         } else {
            if ((this.offersStart != null) && this.offersStart.isClosed()) { // First page ready
               offersCurrent = offersStart; // Select page
               notifyObservers(new ResultMessage( // Send page ready message
                     offersCurrent, (offersCurrent.getNext() != null),
                     false)); // Send page
            } else {
               if (this.offersEnded) { // Loading ended
                  if (this.offersStart == null) {
                     notifyObservers(new ResultMessage( // Send end message
                           Page.TYPE_FOUR, false, false)); // Empty result
                  }
               } else {
                  this.awaitingOffers = true; // Wait for the first page
               }
            }
         }
      }
   }
   
   /**
    * Moves to the next page of the current list when that page is complete
    */
   public void nextPage() {
      // A current page must exist for the active list; an index other than 2, 3 or 4 throws
      // IllegalStateException. The next page is sent only once it is closed, so a page still being
      // filled is never shown.
      Page refreshBoundary;
      if (index == 3) {
         refreshBoundary = this.catalogCurrent.getNext();
      } else if (index == 2) {
         refreshBoundary = this.productsCurrent.getNext();
      } else if (index == 4) {
         refreshBoundary = this.offersCurrent.getNext();
      } else
         throw new IllegalStateException("Unsupported state: " + index);
      
      if ((refreshBoundary != null) && refreshBoundary.isClosed()) { // Next page is ready
         Page refreshResults = refreshBoundary;
         notifyObservers(new ResultMessage( // Send page
               refreshResults, (refreshResults.getNext() != null),
               (refreshResults.getPrevious() != null)));
         // The shown page moves only when a page was actually sent.
         if (index == 3) {
            this.catalogCurrent = refreshResults;
         } else if (index == 2) {
            this.productsCurrent = refreshResults;
         } else if (index == 4) {
            this.offersCurrent = refreshResults;
         } else
            throw new IllegalStateException("Unsupported state: " + index);
      }
   }
   
   /**
    * Moves to the previous page of the current list
    */
   public void previousPage() {
      Page refreshBoundary;
      if (index == 3) {
         refreshBoundary = this.catalogCurrent.getPrevious();
      } else if (index == 2) {
         refreshBoundary = this.productsCurrent.getPrevious();
      } else if (index == 4) {
         refreshBoundary = this.offersCurrent.getPrevious();
      } else
         throw new IllegalStateException("Unsupported state: " + index);
      
      // There is no closed check here. mergePage links a new page only after its predecessor is
      // closed, so every previous page is complete.
      if ((refreshBoundary != null)) { // Previous page exists
         Page refreshResults = refreshBoundary;
         notifyObservers(new ResultMessage( // Send page
               refreshResults, (refreshResults.getNext() != null),
               (refreshResults.getPrevious() != null)));
         if (index == 3) {
            this.catalogCurrent = refreshResults;
         } else if (index == 2) {
            this.productsCurrent = refreshResults;
         } else if (index == 4) {
            this.offersCurrent = refreshResults;
         } else
            throw new IllegalStateException("Unsupported state: " + index);
      }
   }
   
   /**
    * Sends and returns the current page of the current list.
    *
    * @return current page or {@code null}
    */
   public Page currentPage() {
      // Unlike nextPage and previousPage, an unknown index returns null instead of throwing.
      // Nothing is sent when the list has no page yet.
      if (index == 3) {
         
         // No page yet
         if (this.catalogCurrent == null) {
            return null;
         } else {
            boolean isLastPage; // Whether a next page exists
            boolean isFirstPage; // Whether a previous page exists
            isLastPage = (this.catalogCurrent.getNext() != null);
            isFirstPage = (this.catalogCurrent.getPrevious() != null);
            notifyObservers(new ResultMessage( // Send current page message
                  this.catalogCurrent, isLastPage, isFirstPage));
            return this.catalogCurrent; // Return current page
         }
      } else if (index == 2) {
         
         // No page yet
         if (this.productsCurrent == null) {
            return null;
         } else {
            boolean isLastPage; // Whether a next page exists
            boolean isFirstPage; // Whether a previous page exists
            isLastPage = (this.productsCurrent.getNext() != null);
            isFirstPage = (this.productsCurrent.getPrevious() != null);
            notifyObservers(new ResultMessage( // Send current page message
                  this.productsCurrent, isLastPage, isFirstPage));
            return productsCurrent;
         }
      } else if (index == 4) {
         if (offersCurrent == null) {
            return null;
         } else {
            boolean isLastPage; // Whether a next page exists
            boolean isFirstPage; // Whether a previous page exists
            isLastPage = (offersCurrent.getNext() != null);
            isFirstPage = (offersCurrent.getPrevious() != null);
            notifyObservers(new ResultMessage( // Send current page message
                  offersCurrent, isLastPage, isFirstPage));
            return offersCurrent;
         }
      } else {
         return null;
      }
   }
   
   /**
    * There is nothing to release; the shared instance keeps its pages until reset.
    */
   public void dispose() {
   }

   // Handles the events of the loader
   public void onCommand(EventSource pane, Event event) {
      if (event instanceof ItemAction) {
         ItemAction action = (ItemAction) event; // Get item
         
         // Create the first page of the list if needed
         initStage(action);
         if (action.getPosition() == 3) {
            this.catalogHead = mergePage(action, this.catalogHead);
         } else if (action.getPosition() == 2) {
            this.productsHead = mergePage(action, this.productsHead);
         } else if (action.getPosition() == 4) {
            this.offersHead = mergePage(action, this.offersHead);
         }
         if (this.index == 3) {
            // A page is sent only when a caller is waiting and the shown page is complete.
            // Clearing the flag makes it go out once.
            if ((awaitingCatalog && (this.catalogCurrent != null))
                  && this.catalogCurrent.isClosed()) { // Page complete, send it
               this.awaitingCatalog = false;
               boolean isLastPage; // Whether a next page exists
               boolean isFirstPage; // Whether this is not the first page
               isLastPage = (this.catalogCurrent.getNext() != null);
               isFirstPage = (this.catalogCurrent != this.catalogStart);
               notifyObservers(new ResultMessage(this.catalogCurrent, isLastPage,
                     isFirstPage));
            }
         } else if (index == 2) {
            if ((awaitingProducts && (this.productsCurrent != null))
                  && this.productsCurrent.isClosed()) { // Page complete, send it
               
               this.awaitingProducts = false;
               boolean isLastPage; // Whether a next page exists
               boolean isFirstPage; // Whether this is not the first page
               isLastPage = (this.productsCurrent.getNext() != null);
               isFirstPage = (this.productsCurrent != this.productsStart);
               notifyObservers(new ResultMessage(this.productsCurrent, isLastPage,
                     isFirstPage));
            }
         } else if (index == 4) {
            if ((awaitingOffers && (this.offersCurrent != null))
                  && this.offersCurrent.isClosed()) { // Page complete, send it
               
               this.awaitingOffers = false;
               boolean isLastPage; // Whether a next page exists
               boolean isFirstPage; // Whether this is not the first page
               isLastPage = (this.offersCurrent.getNext() != null);
               isFirstPage = (this.offersCurrent != this.offersStart);
               notifyObservers(new ResultMessage(offersCurrent, isLastPage,
                     isFirstPage));
            }
         }
      } else if (event instanceof ErrorInfo) { // Loader failed
         // An error drops all pages and the loader before it is forwarded, so the next load starts
         // a new request.
         reset();
         notifyObservers(event); // Send error
      } else if (event instanceof ListingEvent) { // A list is loaded completely
         ListingEvent listing = (ListingEvent) event; // Cast to proper type
         
         int resultCount = 0;
         
         int reserve = 0;
         if (listing.getKind() == 3) {
            this.catalogEnded = true; // Mark this list as full
            // If a caller is still waiting when the list completes, the empty-list message of that
            // type is sent and the wait ends.
            if (this.awaitingCatalog && (this.index == 3)) { // Send empty page to client
               notifyObservers(new ResultMessage(Page.TYPE_THREE, false, false));
               this.awaitingCatalog = false;
            }
            if (catalogHead != null) {
               // This counts every page before the head as full. Example: head page id 2, page
               // size 10 and 4 items on the head give 3 pages and 24 items.
               resultCount = catalogHead.getPageId() + 1;
               reserve = (catalogHead.getPageId() * AppConfig.getPageSize())
                     + catalogHead.getItemCount();
            }
         } else if (listing.getKind() == 2) {
            this.productsEnded = true; // Mark this list as full
            if (this.awaitingProducts && (this.index == 2)) { // Send empty page to client
               notifyObservers(new ResultMessage(Page.TYPE_TWO, false, false));
               this.awaitingProducts = false;
            }
            if (productsHead != null) {
               resultCount = productsHead.getPageId() + 1;
               reserve = (productsHead.getPageId() * AppConfig.getPageSize())
                     + productsHead.getItemCount();
            }
         } else if (listing.getKind() == 4) {
            this.offersEnded = true; // Mark this list as full
            if (this.awaitingOffers && (this.index == 4)) { // Send empty page to client
               notifyObservers(new ResultMessage(Page.TYPE_FOUR, false, false));
               this.awaitingOffers = false;
            }
            if (offersHead != null) {
               resultCount = offersHead.getPageId() + 1;
               reserve = (offersHead.getPageId() * AppConfig.getPageSize())
                     + offersHead.getItemCount();
            }
         }
         // The counts stay 0 for a list with no pages. The filled event is then forwarded.
         listing.setItemCount(resultCount);
         listing.setPageOffset(reserve);
         notifyObservers(listing);
      } else if (event instanceof CloseMessage) { // Loading closed
         // Only a close from the loader ends the waits. Each waiting list without a page (or whose
         // current page is Page.TYPE_THREE) gets an empty message before the close is
         // forwarded.
         if (this.awaitingCatalog && (pane instanceof ListingsRequest)) {
            if ((this.catalogCurrent == null)
                  || (this.catalogCurrent == Page.TYPE_THREE)) { // Send empty page
               notifyObservers(new ResultMessage(Page.TYPE_THREE, false, false));
            }
            this.awaitingCatalog = false;
         }
         if (this.awaitingProducts && (pane instanceof ListingsRequest)) {
            if ((this.productsCurrent == null)
                  || (this.productsCurrent == Page.TYPE_THREE)) { // Send empty page
               notifyObservers(new ResultMessage(Page.TYPE_TWO, false, false));
            }
            this.awaitingProducts = false;
         }
         if (this.awaitingOffers && (pane instanceof ListingsRequest)) {
            if ((this.offersCurrent == null)
                  || (this.offersCurrent == Page.TYPE_THREE)) { // Send empty page
               notifyObservers(new ResultMessage(Page.TYPE_FOUR, false, false));
            }
            this.awaitingOffers = false;
         }
         notifyObservers(event);
         // The ended flags are set after forwarding, so later loads no longer set a wait on this
         // loader.
         if (pane instanceof ListingsRequest) {
            this.catalogEnded = true;
            this.productsEnded = true;
            this.offersEnded = true;
         }
      }
   }

   // Adds the item to the page and starts a new page when the page is full
   private Page mergePage(ItemAction action, Page boundary) {
      // A disabled action closes the page with this item. An enabled action that finds the page
      // closed links a new page after it, with page id one higher. Example: page 0 closed gives
      // page 1 with page 0 as previous, and page 1 becomes the head.
      boundary.addItem(action.getItem());
      if (!action.isEnabled()) {
         boundary.setClosed(true);
      }
      if (boundary.isClosed() && action.isEnabled()) { // Attach a new page
         
         Page page = // Creates new page
               new Page((short) (boundary.getPageId() + 1),
                     boundary.getKind());
         boundary.setNext(page);
         page.setPrevious(boundary);
         boundary = page;
      }
      return boundary;
   }
   
   /**
    * Resets all state of this controller
    */
   public void reset() {
      // Pages and ended flags of all lists are cleared and the loader is forgotten. The waiting
      // flags keep their values.
      this.catalogStart = null;
      this.catalogHead = null;
      this.catalogCurrent = null;
      this.catalogEnded = false;
      this.productsHead = null;
      this.productsStart = null;
      this.productsCurrent = null;
      this.productsEnded = false;
      this.offersStart = null;
      this.offersHead = null;
      this.offersCurrent = null;
      this.offersEnded = false;
      this.loader = null; // Forget loader
   }

   // Creates the first page of the list of the item
   private void initStage(ItemAction action) {

      // Only a list with no shown page gets a new page 0. That page is also its head and its
      // start.
      if ((action.getPosition() == 3) && (this.catalogCurrent == null)) {
         this.catalogCurrent = // Creates first page
               new Page((short) 0, 3);
         this.catalogHead = this.catalogCurrent;
         this.catalogStart = this.catalogCurrent;
      } else

      if ((action.getPosition() == 2) && (this.productsCurrent == null)) {
         this.productsCurrent = // Creates first page
               new Page((short) 0, 2);
         this.productsHead = this.productsCurrent;
         this.productsStart = this.productsCurrent;
      } else

      if ((action.getPosition() == 4) && (this.offersCurrent == null)) {
         this.offersCurrent = // Creates first page
               new Page((short) 0, 4);
         this.offersHead = this.offersCurrent;
         this.offersStart = this.offersCurrent;
      }
   }
}
