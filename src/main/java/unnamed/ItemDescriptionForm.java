/*
 * Shows one item's title, prices, time left, seller, picture and last bidder, and routes the
 * user's commands. The constructor lays out a preliminary view from the given ProductInfo and
 * starts an ItemDetailTask. Its OfferEvent replies reach onCommand, which calls showItem: the
 * first call rebuilds the layout and later calls update the texts. handleCommand turns commands
 * into screens or BidTask actions, and createScrollBar maps element action codes onto those
 * commands. An IdleEvent sets refreshPending, which onReady uses to show the loading overlay, and
 * a command with count 0 releases everything through cleanup.
 */
package unnamed;

import com.synevio.mbay.MBayMidlet;

public class ItemDescriptionForm extends ScreenForm implements CommandReceiver,
		CommandListener {
	public ProductInfo item;
	public ItemDetailTask refresher;
	public NamedValue bidCommand;
	public NamedValue buyNowCommand;
	public NamedValue addInfoCommand;
	public NamedValue itemDetailsCommand;
	public NamedValue pictureCommand;
	public NamedValue refreshCommand;
	public NamedValue backCommand;
	public NamedValue helpCommand;
	public NamedValue exitCommand;
	/**
	 * Label in front of the buy-it-now price; showItem switches it to now.and.new when the item is
	 * selected.
	 */
	public String binPricePrefix;
	public ItemDetailsScreen titleField;
	public ItemDetailsScreen binPriceField;
	public ItemDetailsScreen bidField;
	public ItemDescriptionText timeLeftField;
	public ItemDescriptionText biddersField;
	public ItemDetailsScreen sellerField;
	public PictureScreen pictureField;
	public BidTask bidRequest;
	/**
	 * True until the first showItem call, which rebuilds the layout; later calls only replace the
	 * texts.
	 */
	private boolean firstLoad = true;
	private boolean biddingAllowed = true;
	/**
	 * Set by IdleEvent and cleared by a reply or an error, so onReady shows the overlay only while
	 * a request is still unanswered.
	 */
	private boolean refreshPending = false;

	public ItemDescriptionForm(ProductInfo desc) {
		super(Resources.getString("item.description.label"));

		if (desc == null) {
			throw new IllegalStateException();
		}
		item = desc;
		item = desc;
		// Both tasks are bound to the same ProductInfo that showItem reads.
		refresher = new ItemDetailTask(item);

		bidRequest = new BidTask(item);
		this.bidCommand = new NamedValue(Resources.getString("bid.label"), 2);
		this.buyNowCommand = new NamedValue(Resources
				.getString("buy.it.now.label"), 2);
		this.addInfoCommand = new NamedValue(Resources
				.getString("addinfo.title"), 2);
		this.itemDetailsCommand = new NamedValue(Resources
				.getString("item.details.title"), 2);
		this.pictureCommand = new NamedValue(Resources
				.getString("item.picture.label"), 2);
		this.refreshCommand = new NamedValue(Resources
				.getString("refresh.label"), 2);

		this.backCommand = new NamedValue(Resources
				.getString("back.label"), 0);

		this.helpCommand = new NamedValue(Resources
				.getString("help.label"), 2);
		this.exitCommand = new NamedValue(Resources
				.getString("exit.label"), 2);
		String itemName = desc.getLabel();
		if (itemName == null) {
			itemName = "-";
		}
		titleField = new ItemDetailsScreen(itemName, this, 1, false);

		String binPrice = desc.getCaption();
		String fullPrice = desc.getFullPrice();
		// A caption of "0.0" counts as no buy-it-now price, so no price line is made; the same
		// test decides placement below.
		if ((binPrice != null) && (!binPrice.equals("0.0"))) {
			binPricePrefix = (Resources.getString("bin.price") + ": ");
			binPriceField = new ItemDetailsScreen(binPricePrefix + binPrice
					+ TextUtil.wrapInParens(fullPrice), this,
					ItemDetailsScreen.ACTION_BUY, false);
		}

		String itemBid = desc.getSummary();
		String bidPrice = desc.getPrice();
		if (itemBid != null) {
			bidField = new ItemDetailsScreen(Resources.getString("bid")
					+ ": " + itemBid + TextUtil.wrapInParens(bidPrice), this,
					ItemDetailsScreen.ACTION_BID, false);
		}
		String timeLeft = desc.getFormattedContent();
		if (timeLeft == null) {
			timeLeft = "-";
		}
		timeLeftField = new ItemDescriptionText(this,
				Resources.getString("time.left") + ": " + timeLeft);

		// The top spacer stays at index 0, which is why showItem inserts its rebuilt lines from
		// index 1.
		placeElement(new Spacer(PercentScale.scaleHeight(3), true), 0);
		placeElement(titleField, 0);
		if ((binPrice != null) && (!binPrice.equals("0.0"))) {
			placeElement(binPriceField, 0);
		}
		if (itemBid != null) {
			placeElement(bidField, 0);
		}

		placeElement(timeLeftField, 0);
		placeElement(new Spacer(PercentScale.scaleHeight(3), true), 0);

		// The form observes the refresher before the session is opened, so the refresher's replies
		// reach onCommand.
		refresher.addObserver(this);
		addHandle(this.backCommand);
		addHandle(this.helpCommand);
		addHandle(this.exitCommand);

		refresher.openSession(true);

		ScreenManager.progress.reset();
	}

	/**
	 * Maps an element's action code to the matching command. Code 1 is the title field's action,
	 * so selecting the title opens the item details; unknown codes do nothing.
	 */
	public void createScrollBar(int actionCode) {
		if ((actionCode == ItemDetailsScreen.ACTION_REFRESH)
				|| (actionCode == PictureScreen.refreshScreenCode)) {
			handleCommand(this.refreshCommand);
		}
		else if (actionCode == 1) {
			handleCommand(this.itemDetailsCommand);
		}
		else if (actionCode == ItemDetailsScreen.ACTION_MORE) {
			handleCommand(this.addInfoCommand);
		}
		else if (actionCode == PictureScreen.pictureScreenCode) {
			handleCommand(this.pictureCommand);
		}
		else if (actionCode == ItemDetailsScreen.ACTION_BUY) {
			handleCommand(this.buyNowCommand);
		}
		else if (actionCode == ItemDetailsScreen.ACTION_BID) {
			handleCommand(this.bidCommand);
		}
	}

	public void handleCommand(NamedValue hint) {
		System.out.println("EFItemdescrconfirm");
		// This count check runs before every identity test, so any command with count 0 releases
		// the form and leaves the screen.
		if (hint.getCount() == 0) {
			ScreenManager.progress.closeProgress();
			cleanup();
			ScreenNavigator.popScreen();
			return;
		}
		if (hint == this.helpCommand) {
			String title = Resources
					.getString("item.description.label");
			String message = new HelpLookup()
					.lookup("help.item.description");
			ScreenNavigator.pushScreen(new HelpDetailsScreen(title, message));
		}

		if (hint == this.exitCommand)
			((MBayMidlet) ScreenNavigator.getMIDlet()).shutdown();
		if ((hint == this.bidCommand) || (hint == this.buyNowCommand)) {
			String bidPrice = item.getFormattedContent();
			// When getAttempts returns -3, no bid screen opens: an item.bid.info alert is queued
			// and the time-left line is refreshed from getFormattedContent.
			if (item.getAttempts() == -3) {
				MessageItem alert = new MessageItem(Resources
						.getString("item.bid.info"), 0);

				ScreenManager.alerts.enqueue(alert);
				timeLeftField.setText(Resources.getString("time.left")
						+ ": " + bidPrice);
			} else {
				// A bid sets mode 1 and asks for an amount on BidScreen; buy-it-now sets mode 2,
				// uses the caption price as the amount and goes straight to ConfirmScreen.
				bidRequest.addObserver(this);
				if (hint == this.bidCommand) {
					bidRequest.setMode(1);

					ScreenNavigator.pushScreen(new BidScreen(bidRequest));
				} else {
					bidRequest.setMode(2);
					bidRequest.setBidAmount(item.getCaption());
					ScreenNavigator
							.pushScreen(new ConfirmScreen(bidRequest));
				}
			}
		} else if (hint == this.refreshCommand) {
			// Refreshes pass false to openSession, unlike the constructor's first load.
			refresher.openSession(false);
			ScreenManager.progress.reset();
		} else if (hint == this.addInfoCommand) {
			ScreenManager.progress.closeProgress();
			Seller seller = item.getSeller();
			if (seller == null) {
				throw new IllegalStateException(
						"Invalid seller bean !!!");
			}
			ScreenNavigator.pushScreen(new ItemInfoScreen(item, seller));
		} else if (hint == this.itemDetailsCommand) {
			ScreenManager.progress.closeProgress();
			ScreenNavigator.pushScreen(new ItemDetailsForm(item));
		} else if (hint == this.pictureCommand) {
			ScreenManager.progress.closeProgress();

			ScreenNavigator.pushScreen(new PicturePage(item.getLink()));
		}
	}

	private void showItem() {
		String binPrice = item.getCaption();
		String itemBid = item.getSummary();
		String fullPrice = item.getFullPrice();
		String bidPrice = item.getPrice();
		String figPriceText = "";
		String bidPriceText = "";

		if (fullPrice != null) {
			figPriceText = TextUtil.wrapInParens(fullPrice);
		}
		if (bidPrice != null) {
			bidPriceText = TextUtil.wrapInParens(bidPrice);
		}
		if (this.firstLoad) {
			removeElement(this.titleField);
			// If bidding was disabled, the constructor's price lines are not removed and no new
			// ones are made; those fields keep being updated on later refreshes.
			if (biddingAllowed) {
				removeElement(this.binPriceField);
				removeElement(this.bidField);
				this.binPriceField = (this.bidField = null);
			}

			String itemTitle = this.item.getLabel();
			if (itemTitle == null) {
				itemTitle = "-";
			}
			this.titleField = new ItemDetailsScreen(itemTitle, this, 1, true);

			Seller seller = this.item.getSeller();
			if (seller == null) {
				throw new IllegalStateException(
						"Invalid seller bean !!!");
			}

			String sellerId = seller.getValue();
			if (sellerId == null) {
				throw new IllegalStateException("Seller id invalid !!!");
			}

			String name = seller.getKey();
			if (name == null) {
				name = "-";
			}
			this.sellerField = new ItemDetailsScreen(Resources
					.getString("seller")
					+ ": " + sellerId + " (" + name + ")", this,
					ItemDetailsScreen.ACTION_MORE, true);

			// Starting at index 1 puts the new lines right after the top spacer, in the order
			// title, seller, picture, price, bid.
			int index = 1;
			addElementAt(this.titleField, index++, 0);
			addElementAt(this.sellerField, index++, 0);

			String picurl = item.getLink();
			// The picture line is added only for a link that is not blank after trimming.
			if ((picurl != null) && (!picurl.trim().equals(""))) {
				this.pictureField = new PictureScreen(this, true);

				addElementAt(this.pictureField, index++, 0);
			}

			if (item.isSelected()) {
				this.binPricePrefix = (Resources.getString("now.and.new") + ": ");
			} else if (this.binPricePrefix == null) {
				this.binPricePrefix = (Resources.getString("bin.price") + ": ");
			}
			if ((binPrice != null) && (!binPrice.equals("0.0"))
					&& (biddingAllowed)) {
				this.binPriceField = new ItemDetailsScreen(this.binPricePrefix
						+ binPrice + figPriceText, this,
						ItemDetailsScreen.ACTION_BUY, true);
				addElementAt(this.binPriceField, index++, 0);
			}

			if ((itemBid != null) && (biddingAllowed)) {
				this.bidField = new ItemDetailsScreen(Resources.getString("bid")
						+ ": " + itemBid + bidPriceText, this,
						ItemDetailsScreen.ACTION_BID, true);
				addElementAt(this.bidField, index++, 0);
			}
			// The bidder line is always built but is placed only when the item has a bid summary;
			// later refreshes still update its text.
			String biddersString = buildBidderString();
			this.biddersField = new ItemDescriptionText(this, biddersString);

			if (item.getSummary() != null) {
				placeElement(this.biddersField, 0);
			}
			this.firstLoad = false;
			logMemory("first refresh");
		} else {
			if (this.binPriceField != null) {
				this.binPriceField.setText(this.binPricePrefix + binPrice
						+ figPriceText);
			}

			if (this.bidField != null) {
				this.bidField.setText(Resources.getString("bid") + ": "
						+ itemBid + bidPriceText);
			}
			// After the first load the time text must be present; if it is null, showItem throws
			// IllegalMonitorStateException.
			String timeLeft = item.getFormattedContent();
			if (timeLeft == null) {
				throw new IllegalMonitorStateException(
						"Time left invalid !!!");
			}
			this.timeLeftField.setText(Resources.getString("time.left")
					+ ": " + timeLeft);

			if (this.biddersField != null) {
				this.biddersField.setText(buildBidderString());
			}
		}
		logMemory("refresh");

		relayout();
		logMemory("post refresh");
	}

	/**
	 * Prints the total and used heap in KB before and after System.gc. For example, 2048 KB total
	 * with 512 KB free prints 2048/1536.
	 */
	private void logMemory(String msg) {
		Runtime runtime = Runtime.getRuntime();
		String ms = runtime.totalMemory() / 1024L + "/"
				+ (runtime.totalMemory() - runtime.freeMemory()) / 1024L;

		System.out.println("ID " + msg + " pre garbage: " + ms);
		System.gc();
		String ms2 = Runtime.getRuntime().totalMemory() / 1024L
				+ "/"
				+ (Runtime.getRuntime().totalMemory() - Runtime.getRuntime()
						.freeMemory()) / 1024L;

		System.out.println("ID " + msg + " post garbage: " + ms2);
	}

	/**
	 * Gives "bidder: " alone with no bidder, "-" after it when the bidder has no user id, and
	 * otherwise the uid plus the rating in parentheses if the rating is present.
	 */
	private String buildBidderString() {
		Bidder bidder = item.getBidder();
		String suffix = Resources.getString("bidder") + ": ";

		if (bidder != null) {
			String name = item.getBidder().getKey();
			String uid = bidder.getValue();

			if (uid != null) {
				suffix = suffix + uid;

				if (name != null) {
					suffix = suffix + TextUtil.wrapInParens(name);
				}
			} else {
				suffix = suffix + "-";
			}
		}

		return suffix;
	}

	/**
	 * On the first OfferEvent, biddingAllowed is decided before showItem runs, because showItem
	 * builds the price lines from it.
	 */
	public void onCommand(EventSource source, Event ev) {
		if ((ev instanceof OfferEvent)) {
			// a reply before onReady keeps it from raising the overlay
			this.refreshPending = false;
			ScreenManager.progress.closeProgress();
			if (this.firstLoad) {
				addHandle(this.refreshCommand);
				// Bidding is disabled when the item is not enabled, when the seller is the current
				// account, or when the time text equals time.expired. These calls need a non-null
				// seller and time text.
				if ((!this.item.isEnabled())
						|| (this.item.getSeller().getValue()
								.equals(SessionManager.getAccount(Account.ALL_TYPE).getTitle()))
						|| (this.item.getFormattedContent()
								.equals(Resources.getString("time.expired")))) {
					this.biddingAllowed = false;
					MessageItem alert = new MessageItem(Resources
							.getString("item.bid.info"), 0);
					ScreenManager.alerts.enqueue(alert);
				}
			}
			// Amount 1 queues a success alert and amount 2 a failure alert; any other amount only
			// redraws. The alerts are queued before showItem runs.
			switch (((OfferEvent) ev).getAmount()) {
			case 1: {
				MessageItem alert = new MessageItem(Resources
						.getString("bidding.successful"), 0);
				ScreenManager.alerts.enqueue(alert);
				break;
			}
			case 2: {
				MessageItem alert = new MessageItem(Resources
						.getString("bidding.unsuccessful"), 0);
				ScreenManager.alerts.enqueue(alert);
			}
			}

			showItem();
			return;
		}

		if ((ev instanceof CloseMessage)) {
			// Only a CloseMessage from the bid task closes the progress and redraws; one from any
			// other source is ignored.
			if ((source instanceof BidTask)) {
				ScreenManager.progress.closeProgress();
				showItem();
			}
			return;
		}

		if ((ev instanceof IdleEvent)) {
			this.refreshPending = true;
			return;
		}

		// An error clears the pending overlay, closes the progress and shows the error's message
		// in an alert.
		if ((ev instanceof ErrorInfo)) {
			this.refreshPending = false;
			ScreenManager.progress.closeProgress();
			MessageItem alert = new MessageItem(((ErrorInfo) ev).getMessage(),
					2);
			ScreenManager.alerts.enqueue(alert);
			return;
		}
	}

	/**
	 * Called only from the count-0 path. It detaches and closes both tasks, releases each field's
	 * element, clears the item's description and the commands, then destroys the form; afterwards
	 * every field that handleCommand uses is null.
	 */
	private void cleanup() {
		this.item.setDescription(null);

		this.refresher.removeObserver(this);
		this.refresher.closeSession();
		this.refresher = null;

		this.bidRequest.removeObserver(this);
		this.bidRequest.dispose();
		this.bidRequest = null;

		if (this.titleField != null) {
			this.titleField.onRelease();
			this.titleField = null;
		}
		if (this.binPriceField != null) {
			this.binPriceField.onRelease();
			this.binPriceField = null;
		}
		if (this.bidField != null) {
			this.bidField.onRelease();
			this.bidField = null;
		}
		if (this.timeLeftField != null) {
			this.timeLeftField.onRelease();
			this.timeLeftField = null;
		}
		if (this.biddersField != null) {
			this.biddersField.onRelease();
			this.biddersField = null;
		}
		if (this.sellerField != null) {
			this.sellerField.onRelease();
			this.sellerField = null;
		}
		if (this.pictureField != null) {
			this.pictureField.onRelease();
			this.pictureField = null;
		}

		this.bidCommand = (this.buyNowCommand = this.addInfoCommand = null);

		this.itemDetailsCommand = (this.pictureCommand = this.refreshCommand = null);

		this.backCommand = (this.helpCommand = this.exitCommand = null);
		destroy();
	}

	/**
	 * Shows the loading overlay once if an IdleEvent is still pending, meaning no reply or error
	 * has come since.
	 */
	public void onReady() {
		if (this.refreshPending) {
			LoadingOverlay.show(this, 0);
			this.refreshPending = false;
		}
	}
}
