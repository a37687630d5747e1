package unnamed;

import java.util.Date;

/**
 * Model component for usage statistics. Usage statistics updates model while
 * user works with application.
 */

public class UsageStatistics {
    
    // number of searches we have done
    private int searchCount = 0;
    
    // number of bid requests we have done
    private int bidCount = 0;
    
    // number of buy now requests we have done
    private int buyNowCount = 0;
    
    // number of items we have got from server
    private int itemCount = 0;
    
    // max number of press on next during session
    private int maxNextCount = 0;
    
    // max number of press on prev button during session
    private int maxPrevCount = 0;
    
    private int selectedCount = 0;
    
    private int pendingCount = 0;
    
    // number of all categories we have got
    private int categoriesAllCount = 0;
    
    private int apiCalls = 0;
    
    // number of special categories we have got
    private int categoriesSpecCount = 0;
    
    // last application session start
    private long lastSessionStart = -1;
    
    // last application session end
    private long lastSessionEnd = -1;

    /**
     * Default constructor
     */
    public UsageStatistics() {
        // Start and end are the same instant, so getSessionTime returns 0 until the end is set.
        Date date = new Date();
        this.lastSessionStart = date.getTime();
        this.lastSessionEnd = date.getTime();
    }

    public int getBidCount() {
        return bidCount;
    }

    public void setBidCount(int bidCount) {
        this.bidCount = bidCount;
    }

    public int getBuyNowCount() {
        return buyNowCount;
    }

    public void setBuyNowCount(int buyNowCount) {
        this.buyNowCount = buyNowCount;
    }

    public int getCategoriesAllCount() {
        return categoriesAllCount;
    }

    public void setCategoriesAllCount(int categoriesAllCount) {
        this.categoriesAllCount = categoriesAllCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Returns session length in seconds
     * 
     * @return length of session
     */
    public long getSessionTime() {
        // Integer division truncates: a start of 1000 and an end of 61500 ms give 60 seconds. The
        // constructor sets both values, so only a setter given a Date whose time is -1 can lead to
        // the exception.
        if (lastSessionEnd != -1 && lastSessionStart != -1) {
            return (lastSessionEnd - lastSessionStart)
                    / 1000L;
        } else {
            throw new IllegalStateException("You must set lastSessionEnd" + " and"
                    + " lastSessionStart!");
        }
    }

    public long getLastSessionStart() {
        return lastSessionStart;
    }

    /**
     * Sets date of the session start
     * 
     * @param value
     *            date of the session start
     */
    public void setLastSessionStart(Date value) {
        // A null Date throws NullPointerException; the same applies to setLastSessionEnd.
        this.lastSessionStart = value.getTime();
    }

    public int getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public long getLastSessionEnd() {
        return lastSessionEnd;
    }

    /**
     * Sets date of the end session
     * 
     * @param value
     *            date of the end session
     */
    public void setLastSessionEnd(Date value) {
        this.lastSessionEnd = value.getTime();
    }
    
    /**
     * Only the bid and buy-now counts have increment methods; the other counters change through
     * setters.
     */
    public void incrementBidCount() {
        bidCount++;
    }
    
    public void incrementBuyNowCount() {
        buyNowCount++;
    }
    
    public void setMaxNextCount(int maxNextCount) {
        this.maxNextCount = maxNextCount;
    }
    
    public void setMaxPrevCount(int maxPrevCount) {
        this.maxPrevCount = maxPrevCount;
    }
    
    public int getMaxNextCount() {
        return maxNextCount;
    }
    
    public int getMaxPrevCount() {
        return maxPrevCount;
    }

    public int getCategoriesSpecCount() {
        return categoriesSpecCount;
    }

    public void setCategoriesSpecCount(int categoriesSpecCount) {
        this.categoriesSpecCount = categoriesSpecCount;
    }
    
    public int getApiCalls() {
        return this.apiCalls;
    }
    
    public void setApiCalls( int apiCalls) {
        this.apiCalls = apiCalls;
    }

    /**
     * Prepares text String
     * 
     * @return text sequence which describes whole statistics
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Search count ");
        sb.append(searchCount);
        sb.append("\nBid count ");
        sb.append(bidCount);
        sb.append("\nBuy it now count ");
        sb.append(buyNowCount);
        sb.append("\nItem count ");
        sb.append(itemCount);
        sb.append("\nMax next count ");
        sb.append(maxNextCount);
        sb.append("\nMax prev count ");
        sb.append(maxPrevCount);
        sb.append("\nCategories all count ");
        sb.append(categoriesAllCount);
        sb.append("\nCategories spec count ");
        sb.append(categoriesSpecCount);
        sb.append("\nAPI calls ");
        sb.append(getApiCalls());
        sb.append("\nSession time ");
        // getSessionTime can throw IllegalStateException, and toString passes it on.
        sb.append(getSessionTime());

        return new String(sb);
    }
}
