/*
 * Builds the bid form for the item held by a BidTask and turns the user's commands into
 * navigation. The constructor reads the item's fields, replacing nulls with "-", and calls
 * currentBidText. That call may raise the item's category to its footnote value and set the
 * minimum label text. On the bid command, the entered text is compared with the item's category. A
 * failing comparison queues an alert; otherwise the bid goes to the controller and a confirm
 * screen replaces this one. Error events passed to onCommand become queued alerts.
 */
package unnamed;

public class BidScreen extends ScreenForm implements CommandReceiver, CommandListener{
    public BidTask controller;

    public NamedValue bidButton = new NamedValue(Resources.getString("bid.label"), 2);
    public NamedValue helpButton = new NamedValue(Resources.getString("help.label"), 2);
    public NamedValue backButton = new NamedValue(Resources.getString("back.label"), 0);
    
    public TextInput bidField = new TextInput();
    public ProductInfo item;
    
    public String currentBid;
    public String minimumText;

    public BidScreen(BidTask controller) { 
        super(Resources.getString("place.bid.title"));
        
        // Both the controller and its item are required. A null in either throws before any
        // element is built.
        if (controller == null) throw new IllegalStateException();
        this.controller = controller;    
        
        item = controller.getItem();
        if (item == null) throw new IllegalStateException();

        IconTextItem titleItem = new IconTextItem(Resources.getString("item.title"));

        String nameText = item.getLabel();
        if (nameText == null) nameText = "-";
        TextLine nameItem = new TextLine(nameText);

        IconTextItem bidItem = new IconTextItem(Resources.getString("bid"));

        String summary = item.getSummary();
        String price = item.getPrice();

        if (summary == null) summary = "-";
        if (price == null) price = "-";

        // The summary is followed by the price as formatted by TextUtil.wrapInParens. For example,
        // a null summary shows as "-" followed by the formatted price.
        TextLine bidValueItem = new TextLine(summary + TextUtil.wrapInParens(price));
        
        // The current bid comes from item.getImage. It is shown both in the current-bid line and
        // in the my-bid label.
        currentBid = item.getImage();
        if (currentBid == null) currentBid = "-";
        
        // currentBidText reads currentBid and may set minimumText. It must therefore run after
        // currentBid is assigned and before minimumText is tested below.
        TextLine currentBidItem = new TextLine(currentBidText());
        
        IconTextItem minLabel;
        
        // minimumText is non-null here only when currentBidText found the footnote comparing above
        // the category.
        if (minimumText == null) {
        	minLabel = new IconTextItem(Resources.getString("minimum.to.bid"));
        } else {
        	minLabel = new IconTextItem(minimumText);
        }

        IconTextItem placeBid = new IconTextItem(Resources.getString("my.bid") + TextUtil.wrapInParens(currentBid));
        
        placeElement(placeBid, 0);
        placeElement(bidField, 0);
        placeElement(titleItem, 0);
        placeElement(nameItem, 0);        
        placeElement(bidItem, 0);
        placeElement(bidValueItem, 0);
        placeElement(minLabel,0);
        placeElement(currentBidItem, 0);

        // The bid button is used as both the primary and the secondary handle, so either soft
        // action places the bid.
        setPrimaryHandle(bidButton);
        setSecondaryHandle(bidButton);
        addHandle(backButton);
        addHandle(helpButton);
    }
    
    public void handleCommand(NamedValue h) {
    	System.out.println("EFbid");
    	// Any handle whose count is 0, such as backButton, closes the screen. releaseButtons nulls
    	// the button fields and calls destroy before the pop.
    	if (h.getCount() == 0) {
    		releaseButtons();
    		ScreenNavigator.popScreen();
    		return;
    	}
    	
    	if (h == helpButton) {
    		String title = Resources.getString("place.bid.title");
    		String text = new HelpLookup().lookup("help.bid");
            ScreenNavigator.pushScreen(new HelpDetailsScreen(title, text));
    	}
        
        
    	if (h == bidButton) {
            
            // The item's category may already have been replaced by its footnote in
            // currentBidText, so the bid is checked against the larger of the two.
            int cmp = VersionComparator.getInstance().compare(item.getCategory(), bidField.getText());
                       
    		// A comparator result of 1 or -5 counts as an insufficient bid. Any other result
    		// accepts the entered text.
    		if (cmp == 1 || cmp == -5) {
            	MessageItem alert = new MessageItem(Resources.getString("insufficient.bid"), 2);
            	ScreenManager.alerts.enqueue(alert);
            }
    		else
    		{
                // The amount is stored on the controller before ConfirmScreen is built from it.
                // Replacing the top screen, rather than pushing, keeps the bid form from staying
                // under the confirm screen.
                controller.setBidAmount(bidField.getText());
                ScreenNavigator.replaceTopScreen(new ConfirmScreen(controller));
    		}
    		return;
        }
    }  
    
    public void onCommand(EventSource eventsource, Event event) {
        
        // Only ErrorInfo events are acted on; other events are ignored. An enabled KeyEntry gets a
        // token-invalid alert leading to the sign-in result screen. Any other error shows its own
        // message.
        if (event instanceof ErrorInfo) {
            ErrorInfo info = (ErrorInfo)event;
            if (info instanceof KeyEntry && ((KeyEntry)info).isEnabled()) {
                ActionAlert tokenAlert = 
                    new ActionAlert(Resources.getString("token.invalid"), 2, 1, 
                            new SignInResultScreen(SessionManager.getAccount(Account.ALL_TYPE)));
                ScreenManager.alerts.enqueue(tokenAlert);
                return;
            }
            MessageItem alert = new MessageItem(((ErrorInfo)event).getMessage(), 2);
            ScreenManager.alerts.enqueue(alert);
            return;
        }
    }
    
    /**
     * Starts from the category followed by the formatted current bid, or "-" when both the
     * footnote and the category are null. If the comparator ranks the footnote above the category
     * (result 1), the footnote is used instead, and two side effects follow. The item's category
     * is overwritten and minimumText is set, which changes the constructor's minimum label and the
     * later bid check. With no footnote, and the signed-in account title equal to the item's
     * bidder value, the reserved-price text is returned instead.
     */
    public String currentBidText() {
        String category = item.getCategory();
        String reserved = item.getFootnote();
        
        String result = category + TextUtil.wrapInParens(currentBid);
   
        if (reserved == null && category == null) {
        	result = "-";
        }
        
    	if (VersionComparator.getInstance().compare(reserved, category) == 1) {
    		result = reserved + TextUtil.wrapInParens(currentBid);
    		item.setCategory(reserved);
    		minimumText = Resources.getString("reserved.price");
        } 
    	else if (reserved == null && SessionManager.getAccount(Account.ALL_TYPE).getTitle().equals(item.getBidder().getValue())){
    		result = Resources.getString("reserved.price");
    	}
    	
    	return result;
    }

    /**
     * Nulling the buttons means handleCommand's identity checks can no longer match them after the
     * screen is closed.
     */
    public void releaseButtons()
    {
        bidButton = null;
        helpButton = null;
        backButton = null;
        destroy();
    }
}
