/*
 * Shows a seller's value and key, then fetches feedback figures on a FeedbackRequest thread that
 * reports back to onCommand. onReady raises the loading overlay the first time only. A
 * FeedbackEvent appends four caption and value pairs and replaces the key label with the score. An
 * ErrorInfo stops observing and enqueues an alert: one that leads to SignInResultScreen when the
 * token is refused, a plain message otherwise. Back calls tearDown, then pops the screen.
 */
package unnamed;

public class SellerPercentageForm extends ScreenForm implements CommandReceiver, CommandListener {

    public FeedbackRequest feedbackRequest = new FeedbackRequest();
	public NamedValue backCommand = new NamedValue(Resources.getString("back.label"), 0);
	public NamedValue helpCommand = new NamedValue(Resources.getString("help.label"), 2);

	private boolean shown = true;

	public MessageLabel feedbackLabel;

	public SellerPercentageForm(Seller parent) {
        super(Resources.getString("seller.percentage"));
		if (parent == null) {
			throw new IllegalStateException();
		}
        // The observer is added before the thread starts, so even a quick reply reaches onCommand.
        feedbackRequest.addObserver(this);
        feedbackRequest.startThread(parent);
		// parent.getValue() gives the first line and parent.getKey() the label that a later reply
		// overwrites with the score.
		MessageLabel percentageText = new MessageLabel(parent.getValue());
		IconTextItem rankingCaption = new IconTextItem(Resources.getString("seller.ranking"));
		feedbackLabel = new MessageLabel(parent.getKey());
		placeElement(percentageText, 0);
		placeElement(rankingCaption, 0);
		placeElement(feedbackLabel, 0);
		// Stopped again on every onCommand and in tearDown.
		ScreenManager.progress.reset();
		setPrimaryHandle(helpCommand);
		addHandle(backCommand);
	}

	public void onReady() {
        if(shown) {
			LoadingOverlay.show(this, 2);
			shown = false;
        }
    }

	public void handleCommand(NamedValue key) {
		 System.out.println("EFsellerperc");
		// Back releases fields through tearDown before popping.
		if (key.getCount() == 0) {
            tearDown();
            ScreenNavigator.popScreen();
        }
		else if (key == helpCommand) {
			String title = Resources.getString("seller.percentage");
			String msg = new HelpLookup().lookup("help.seller");
			ScreenNavigator.pushScreen(new HelpDetailsScreen(title, msg));
		}
	}

    public void onCommand(EventSource parent, Event event) {
		ScreenManager.progress.closeProgress();
		if (event instanceof FeedbackEvent) {
			// a reply before the first onReady keeps it from raising the overlay
			shown = false;
			LoadingOverlay.hide();
			SellerFeedback feedback = ((FeedbackEvent) event).getFeedback();
			// A FeedbackEvent with no feedback throws instead of showing empty values.
			if (feedback == null) {
				throw new IllegalStateException("Empty percentages bean !!!");
			}
			IconTextItem percentCaption = new IconTextItem(Resources.getString("seller.feedback.label"));
			IconTextItem positivesCaption = new IconTextItem(Resources.getString("seller.positive.label"));
			IconTextItem negativesCaption = new IconTextItem(Resources.getString("seller.negative.label"));
			IconTextItem allPositiveCaption = new IconTextItem(Resources.getString("seller.total.label"));

			MessageLabel percentageValue = new MessageLabel(feedback.getPercentText());
			MessageLabel positivesValue = new MessageLabel(feedback.getPositives());
			MessageLabel negativesValue = new MessageLabel(feedback.getNegatives());
			MessageLabel allPositiveValue = new MessageLabel(feedback.getAllPositive());
			feedbackLabel.setText(feedback.getScore());

			// The new pairs are appended after the three elements the constructor placed, and
			// relayout then sizes them.
			placeElement(percentCaption, 0);
			placeElement(percentageValue, 0);
			placeElement(positivesCaption, 0);
			placeElement(positivesValue, 0);
			placeElement(negativesCaption, 0);
			placeElement(negativesValue, 0);
			placeElement(allPositiveCaption, 0);
			placeElement(allPositiveValue, 0);

			relayout();
		} else if (event instanceof ErrorInfo) {
            feedbackRequest.removeObserver(this);
			// the overlay goes, and a later first onReady raises none
			shown = false;
			LoadingOverlay.hide();
			if (event instanceof ErrorInfo) {
				ErrorInfo error = (ErrorInfo) event;
				// Only an enabled KeyEntry leads to a new sign-in through an ActionAlert; every
				// other error becomes a plain message alert with that error's text.
				if ((error instanceof KeyEntry) && ((KeyEntry) error).isEnabled()) {
					ActionAlert actionAlert = new ActionAlert(Resources
							.getString("token.invalid"), 2,
							1,
							new SignInResultScreen(SessionManager
									.getAccount(Account.ALL_TYPE)));
					ScreenManager.alerts.enqueue(actionAlert);
				} else {
					MessageItem alert = new MessageItem(((ErrorInfo) event)
							.getMessage(), 2);
					ScreenManager.alerts.enqueue(alert);
				}
			}
		}
    }

    /**
     * Releases resources; a second call throws because feedbackRequest is already null.
     */
    public void tearDown() {
        // On a successful reply the observer is still registered, so this is where it gets
        // removed.
        feedbackRequest.removeObserver(this);
		ScreenManager.progress.closeProgress();
        // Release fields
        feedbackRequest = null;
        backCommand = null;
        helpCommand = null;
		destroy();
    }
    
}
