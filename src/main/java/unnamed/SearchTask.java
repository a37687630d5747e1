package unnamed;

/**
 * This class is responsible for request over network and
 * control list of pages.
 */
public class SearchTask extends ResultSource implements CommandListener {

    // thread for search item operation
    private RecordParser searcher = null;

    private ItemDetails request = null;

    // reference to instance with results count
    private SearchInfo totalCounter = null;

    private Page currentPage;

    // last page, which receives new items
    private Page lastPage;

    // oldest page still kept
    private Page firstPage;

    private Object pendingResult = null;

    // keeps true if processing asynchronous task and false otherwise
    private boolean loading = false;

    /**
     * 
     * @param request <code>SearchBean</code>
     *
     * @throws IllegalArgumentException <code>request</code> is null
     */
    public SearchTask(ItemDetails request) throws IllegalArgumentException {
        // Rejecting null here means every RecordParser created later in this class gets a request.
        if (request == null) {
            throw new IllegalArgumentException("You must specify search"
                    + " request! SearchBean == null");
        }

        this.request = request;
        this.index = 1;
    }

    public void load() {

        // Only one search per task: a second load fires ErrorCode(4) and starts nothing, until
        // dispose resets searcher.
        if (searcher != null) {
            this.notifyObservers( new ErrorCode(4));

            return;
        }
        searcher = new RecordParser(request);
        searcher.addObserver( this);

        loading = true;
        // The first request starts at 0 with getBatchSize items. pendingResult is kept so dispose
        // and cancel can remove it from RecentList.
        pendingResult = searcher.startThread(0, AppConfig.getBatchSize());
        notifyObservers( new IdleEvent());
    }

    public void nextPage() {
        if (searcher == null) {
            this.notifyObservers( new ErrorCode(4));

            return;
        }
        
        // Before the first ItemAction there is no page to move from.
        if (currentPage == null) {
            return;
        }
        Page next = currentPage.getNext();
        if (next != null) {
            currentPage = next;

            if (next.isClosed()) {
                // test if there are more items
                boolean hasNextPage = totalCounter != null && 
                    totalCounter.getGrandTotal() > (currentPage.getPageId() + 1) *
                    AppConfig.getPageSize();
                boolean hasPrevPage = currentPage != firstPage;

                this.notifyObservers( new ResultMessage(currentPage, hasNextPage, hasPrevPage));

            } else {
                // request more items
                if (totalCounter != null) {
                    // Next index = pageId * step + items already on the page. Step 20, page 3 and
                    // 5 items give 65; with a max value of 20 the first startThread argument is 65
                    // / 20 = 3.
                    int currentPageStartIndex = currentPage.getPageId()
                        * AppConfig.getPageSize() +
                        currentPage.size();
                    
                    if (totalCounter.getGrandTotal() >= currentPageStartIndex && searcher.isFinished()) {
                        this.pendingResult = searcher.startThread(currentPageStartIndex / AppConfig
                            .getBatchSize(), AppConfig.getBatchSize());
                        loading = true;
                        this.notifyObservers( new IdleEvent());
                    }
                } else {
                    // totalCounter has not come yet, remember user's navigation   
                    loading = true;
                }

            }
        }
    }
    
    /**
     * Method displays prev page
     */
    
    public void previousPage() {
        // Unlike unload, which fires ErrorCode(4), this throws when load was never called.
        if (searcher == null) {
            throw new IllegalStateException("Search handler doesn't exist!" +
                            " Call search() before!");
        }
        
        if (currentPage == null) {
            return;
        }
        Page prev = currentPage.getPrevious();
        
        // Only a closed previous page is shown; otherwise nothing fires. hasNext is always true
        // here, because the current page came after it.
        if (prev != null && prev.isClosed()) {
            currentPage = prev;
            // test if there are more items
            boolean hasPrevPage = currentPage != firstPage;
            
            this.notifyObservers( new ResultMessage(currentPage, true, hasPrevPage));
        }
    }
    
    public void dispose() {
        if (searcher != null) {
            // The listener is removed first, then the pending result is dropped, then the thread
            // is stopped. searcher and the pages return to null, so load may run a new search.
            searcher.removeObserver(this);

            RecentList.removeItem(pendingResult);
            searcher.dispose();
            searcher = null;
            currentPage = firstPage = lastPage = null;
            totalCounter = null;
        }
    }

    /**
     * Method deletes pending result.
     */
    public void cancel() {
        RecentList.removeItem(pendingResult);

        // Clearing loading stops onCommand from firing a ResultMessage until nextPage or load sets
        // it again.
        this.loading = false;
    }

    public void onCommand(EventSource commandable, Event event) {
        if (event instanceof ItemAction) {
            ItemAction notifiable = (ItemAction) event;
            if (currentPage == null) {
                // The first item creates page 0, which starts as the first, last and current page.
                currentPage = new Page((short) 0, 1);
                lastPage = currentPage;
                firstPage = currentPage;
            }

            lastPage.addItem(notifiable.getItem());
            // A notification that is not enabled closes the last page. A new page is chained only
            // when a closed page's notification is enabled.
            if (!notifiable.isEnabled()) {
                lastPage.setClosed( true);
            }

            if (lastPage.isClosed()) {
                // drop the oldest pages while too many are kept
                while (hasExcessPages()) {
                   // Pruning stops when the oldest page is also the current one, so the current
                   // page is never dropped.
                   if (!removeOldestPage()) {
                       break;
                   }
                }

                if (notifiable.isEnabled() ) {
                    Page page = new Page((short) (lastPage.getPageId() + 1), 1);
                    lastPage.setNext( page);
                    page.setPrevious( lastPage);
                    lastPage = page;
                }
            }

            if (loading && currentPage.isClosed()) {
                loading = false;
                // Here hasNext depends on whether a next page is chained; nextPage instead uses the
                // grand total.
                boolean hasNext = currentPage.getNext() != null;
                boolean hasPrevious = currentPage != firstPage;

                this.notifyObservers( new ResultMessage(currentPage, hasNext, hasPrevious));
            }
        } else if (event instanceof SearchInfo) {
            // notify about total items quantity
            this.notifyObservers( event);

            totalCounter = (SearchInfo) event;
        } else if (event instanceof CloseMessage) {

            if (currentPage == null) {
                // A close before any item shows Page.TYPE_ONE with neither next nor previous.
                currentPage = Page.TYPE_ONE;

                this.notifyObservers( new ResultMessage(currentPage, false, false));
            }

            this.notifyObservers( event);
        } else if (event instanceof ErrorInfo) {
            // notify about error message
            this.notifyObservers( event);
        }
    }

    /**
     * Test if the kept pages span more than the allowed number.
     * 
     * @return true if there are too many pages and false otherwise.
     */
    private boolean hasExcessPages() {
        // With a span of 3, first page 2 and last page 6: 6 - 2 = 4 > 3, so there are excess
        // pages.
        return lastPage.getPageId() - firstPage.getPageId() > AppConfig.maxPageSpan;
    }

    /**
     * Removes oldest used page.
     * 
     * @return true if we removed page and false otherwise.
     */
    private boolean removeOldestPage() {

        // currentPage always lies at or after firstPage, so when they differ firstPage.getNext()
        // is non-null.
        if (currentPage != firstPage) {
            // delete all references
            Page next = firstPage.getNext();
            next.setPrevious( null);
            firstPage.clearItems();
            firstPage = next;

            return true;
        }

        return false;
    }
}
