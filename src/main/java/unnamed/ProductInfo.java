package unnamed;

/**
 * An item as the lists, the item request and the bid request fill it.
 */
public class ProductInfo {
    // item id
    private String name;
    private String label;
    // listing kind: 0 auction with Buy It Now, 1 auction only, 2 Buy It Now only
    private int margin;
    private boolean hidden;
    private boolean enabled;
    // has a picture
    private boolean loaded;
    private int selectedIndex;
    // current price and its currency
    private String summary;
    private String price;
    // Buy It Now price and its currency
    private String caption;
    private String fullPrice;
    private String description;
    // picture URL
    private String link;
    private String filterText;
    // minimum to bid and its currency
    private String category;
    private String image;
    // "Now And New" instead of Buy It Now
    private boolean selected;
    private Seller seller;
    private Bidder bidder;
    private ShippingInfo shipping;
    private String[] options;
    // the user's own maximum bid
    private String footnote;
    // server time of a search reply
    private String imageUrl;
    // time left when stored, and when
    private String content;
    private long storedAt;
    private TimeLeftCalculator timeLeft = new TimeLeftCalculator();

    public void setContent(String duration) {
        content = duration;
        storedAt = System.currentTimeMillis();
    }

    /**
     * Stores the time left until the given end time, counted from the reply's server time.
     */
    public void formatAndStore(String endTime) {
        setContent(new DateDifference().elapsedTime(imageUrl, endTime));
    }

    /**
     * The time left now, or "expired".
     */
    public String getFormattedContent() {
        return timeLeft.formatTimeLeft(content, storedAt);
    }

    /**
     * -1 more than an hour left, -2 an hour or less, -3 ended; as of the last getFormattedContent.
     */
    public int getAttempts() {
        return timeLeft.getStatus();
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public int getMargin() { return margin; }
    public void setMargin(int margin) { this.margin = margin; }
    public void setHidden(boolean hidden) { this.hidden = hidden; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isLoaded() { return loaded; }
    public void setLoaded(boolean loaded) { this.loaded = loaded; }
    public void setSelectedIndex(int index) { selectedIndex = index; }
    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getCaption() { return caption; }
    public void setCaption(String caption) { this.caption = caption; }
    public String getFullPrice() { return fullPrice; }
    public void setFullPrice(String fullPrice) { this.fullPrice = fullPrice; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public void setFilterText(String text) { filterText = text; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public Seller getSeller() { return seller; }
    public void setSeller(Seller seller) { this.seller = seller; }
    public Bidder getBidder() { return bidder; }
    public void setBidder(Bidder bidder) { this.bidder = bidder; }
    public ShippingInfo getShipping() { return shipping; }
    public void setShipping(ShippingInfo shipping) { this.shipping = shipping; }
    public String[] getOptions() { return options; }
    public void setOptions(String[] options) { this.options = options; }
    public String getFootnote() { return footnote; }
    public void setFootnote(String footnote) { this.footnote = footnote; }
    public void setImageUrl(String url) { imageUrl = url; }
}
