package unnamed;

/** 
 * Encapsulates logic for performing Place bid and buy now requests. 
 * 
 */
public class BidTask extends ObservableBase implements CommandListener {

    /** Operational mode. */
    private int mode = 0;

    /** Target item. */
    private ProductInfo item;

    /** The bid amount. */
    private String bidAmount;

    /** Reusable bid helper. */
    private RequestTask bidHelper;

    /** The task result. */
    private Object result;
    

    /**
     * Creates place offer task. 
     *
     * @param item the item to offer.
     */
    public BidTask(ProductInfo item) {
	this.item = item;
    }

    /**
     * Starts bid submission procedure.
     */
    public void submit() {
	// The helper is created once, on the first submit, and reused. This task is registered for its
	// responses.
	if (bidHelper == null) {
	    bidHelper = new RequestTask(item);
	    bidHelper.addObserver(this);
	}
	if (bidHelper.isFinished()) {
	    UsageStatistics state = SessionManager.getState();
	    // Mode 1 counts as a bid; every other mode counts as buy now.
	    if (mode == 1) {
		state.incrementBidCount();
	    } else {
		state.incrementBuyNowCount();
	    }
	    // Statistics are saved and observers told before the request starts.
	    StatisticsStore.getInstance().save(state, false);
	    notifyObservers(new IdleEvent());
	    result = bidHelper.startRequest(mode, bidAmount, item.getImage());
	}
    }

    /**
     * Gets the bid/buy amount.
     *
     * @return the amount.
     */
    public String getBidAmount() {
	return bidAmount;
    }

    /**
     * Sets the bid/buy amount.
     *
     * @param amount the amount.
     */
    public void setBidAmount(String amount) {
	bidAmount = amount;
    }

    /**
     * Gets the operational mode.
     *
     * @return the mode.
     */
    public int getMode() {
	return mode;
    }

    /**
     * Sets the operational mode.
     *
     * @param mode the mode.
     */
    public void setMode(int mode) {
	this.mode = mode;
    }

    /**
     * Gets the target item.
     *
     * @return the item.
     */
    public ProductInfo getItem() {
	return item;
    }

    /**
     * Notifies observers of command. 
     *
     * @param source the event source.
     * @param event the response event.
     */
    public void onCommand(EventSource source, Event event) {
	// Helper responses are passed on to observers unchanged.
	notifyObservers(event);
    }

    /**
     * Cleans up task state.
     */
    public void dispose() {
	// remove task from buffer
	if (result != null) {
	    // Runs only if a request was started, since result is set only by startRequest.
	    bidHelper.removeObserver(this);
	    RecentList.removeItem(result);
	    bidHelper.dispose();
	    bidHelper = null;
	}
    }
}
