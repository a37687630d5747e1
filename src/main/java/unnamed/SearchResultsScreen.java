package unnamed;

import java.util.Enumeration;

/**
 * Form used for displaying list of item found as result of user search.
 * 
 */
public class SearchResultsScreen extends ScreenForm implements CommandReceiver,
    CommandListener, Cancelable {
	
    /** Load search task. */ 
    public ResultSource controller;
	
    /** Flag indicating there is next page available. */ 
    public boolean hasNextPage = false;
	
    /** Flag indicating there is previous page. */
    public boolean hasPreviousPage = false;

    /** Command for next page fetching. */
    public NamedValue nextCommand = new NamedValue(Resources.getString("next.label"), 
	2);

    /** Back command. */
    public NamedValue backCommand = new NamedValue(Resources.getString("back.label"), 
	0);

    /** Description detail view command. */
    public NamedValue detailsCommand = new NamedValue(Resources.getString("details.label"), 
	2);
	
    /** Previous page fetching command. */
    public NamedValue previousCommand = new NamedValue(Resources.getString("previous.label"), 
	2);
	
    /** Help screen command. */
    public NamedValue helpCommand = new NamedValue(Resources.getString("help.label"), 
	2);

    /** Exit application command. */
    public NamedValue exitCommand = new NamedValue(Resources.getString("exit.label"), 
	2);

    /** Search results. */
    public Page results = null;

    /** Search results view. */
    public ResultPageView resultTable = new ResultPageView(this);

    /** Selected item index. */
    public int selectedIndex = -1;

    /** Flag indicating first screen load. */
    private boolean firstLoad = true;

    /** Saved items count. */
    public int itemCount;

    /**
     * Creates empty search result form.     
     */
    public SearchResultsScreen(ResultSource controller) {
	// Attaches before load so that events raised while loading reach onCommand. The saved index is
	// taken before either call.
	super(Resources.getString("search.result.title1"));
	this.controller = controller;
	itemCount = controller.getIndex();
	
	placeElement(resultTable, 0);
		
	// setup navigation
	addHandle(backCommand);
	addHandle(helpCommand);
	addHandle(exitCommand);
	
	// Attach must come before load, or the first result or progress events would be lost.
	controller.addObserver(this);
	controller.load();
    }
	
    /**
     * Callback for screen ready for display event.
     */
    public void onReady() {
	// show loading indicator on first display
	if (firstLoad) {
	    // The overlay is shown once only. onCommand also clears firstLoad, so a result that
	    // arrives before onReady suppresses it.
	    firstLoad = false;
	    LoadingOverlay.show(this, 2);
	}
    }

    /**
     * Notifies the controller and stops the network activity indicator.
     */
    public void cancel() {
	controller.cancel();

	ScreenManager.progress.closeProgress();
	notifyText("search results");
    }
    
    
    /**
     * Handles form specific commands.
     *
     * @param cmd the command selected.
     */
    public void handleCommand(NamedValue cmd) {
	System.out.println("ELsearchres");
	// Any command built with count 0, as backCommand is, closes and pops the screen. After close()
	// the controller and commands are null, so nothing else may run here.
	if (cmd.getCount() == 0) {
	    close();
	    ScreenNavigator.popScreen();
	} else if (cmd == detailsCommand) {
	    // cancel network
	    ScreenManager.progress.closeProgress();
	    
	    ProductInfo selectedItem = results.getItem(0);
	    ScreenNavigator.pushScreen(new ItemDescriptionForm(selectedItem));
			       
	} else if (cmd == helpCommand) {
	    String title = Resources.getString("search.result.title1");
	    String text = new HelpLookup().lookup("help.search.results");
	    ScreenNavigator.pushScreen(new HelpDetailsScreen(title, text));
	} else if (cmd == nextCommand) {
	    // fetch next search result page
	    removeHandle(detailsCommand);
	    // Page commands are stripped before the request so they cannot fire again while the page
	    // loads. populateResults adds them back.
	    clearSecondaryHandle();
	    removeHandle(previousCommand);
	    clearPrimaryHandle();
	    restoreSelection();
	    
	    controller.nextPage();
	} else if (cmd == previousCommand) {
	    // fetch previous search result page
	    removeHandle(previousCommand);
	    removeHandle(detailsCommand);
	    clearSecondaryHandle();
	    clearPrimaryHandle();
	    restoreSelection();
	    
	    controller.previousPage();
		
	} else if (cmd == exitCommand) {
	    close();
	    ((Application) ScreenNavigator.getMIDlet()).shutdown();
	}
    }

     /**
     * Processes events from servicing thread.
     *
     * @param source the event source.
     * @param event the event bean.
     */
    public void onCommand(EventSource source, Event event) {
	// Clearing firstLoad keeps a later onReady from showing the overlay over the results.
	if (event instanceof ResultMessage) {
	    firstLoad = false;
	    LoadingOverlay.hide();

	    ResultMessage message = (ResultMessage) event;
		 
	    // process result
	    results = message.getItem();
	    hasNextPage = message.hasNext();
	    hasPreviousPage = message.hasPrevious();

	    // An empty page only gets a note and an alert. The commands stay as the constructor set
	    // them: back, help and exit.
	    if (results == Page.TYPE_ONE) {
		// no results
		resultTable.addSubForm(Resources.getString("no.items"));
		ActionAlert actionAlert =
			    new ActionAlert(Resources.getString("no.items"), 0, 
			    	0, null);
		ScreenManager.alerts.enqueue(actionAlert);
	    } else {
		populateResults();
	    }
	} else if (event instanceof SearchInfo) {
	    // The page count is kept as the index that restoreSelection passes to setPageNumber.
	    selectedIndex  = ((SearchInfo) event).getPageCount();
	} else if (event instanceof IdleEvent) {
	    // On first display onReady has already shown the overlay, so it is shown here only for
	    // later loads.
	    if (!firstLoad) {
		LoadingOverlay.show(this, 3);
	    }

	    // mark network activity start
	    ScreenManager.progress.reset();
			
	    Runtime r = Runtime.getRuntime();
	    // Logs total and used memory in KB. For example, 2097152 bytes total and 1048576 free log
	    // as "2048/1024".
	    String preInfo = (r.totalMemory() / 1024) + "/" + 
		((r.totalMemory() - r.freeMemory()) / 1024);
	    System.out.println("SR, pre garbage: " + preInfo);
	    System.gc();
	    r = Runtime.getRuntime();
	    String postInfo = (r.totalMemory() / 1024) + "/" + 
		((r.totalMemory() - r.freeMemory()) / 1024);
	    System.out.println("SR, post garbage: " + postInfo);
	} else if (event instanceof CloseMessage) {
	    // restore selected index
	    restoreSelection();

	    // stop network activity indicator
	    ScreenManager.progress.closeProgress();

	    Runtime r = Runtime.getRuntime();
	    String preInfo = (r.totalMemory() / 1024) + "/" + 
		((r.totalMemory() - r.freeMemory()) / 1024);
	    System.out.println("SR req started, pre garbage: " + preInfo);
	    System.gc();
	    r = Runtime.getRuntime();
	    String postInfo = (r.totalMemory() / 1024) + "/" + 
		((r.totalMemory() - r.freeMemory()) / 1024);
	    System.out.println("SR req started, post garbage: " + postInfo);
	} else if (event instanceof ErrorInfo) {
	    // stop network activity indicator
	    ScreenManager.progress.closeProgress();
			
	    // notify user
	    ErrorInfo errorCode = (ErrorInfo) event;
	    // An enabled KeyEntry error gets an alert that pushes the sign-in screen. Every other
	    // error is shown as a plain message.
	    if (errorCode instanceof KeyEntry && ((KeyEntry) errorCode).isEnabled()) {
		ActionAlert actionAlert =
			    new ActionAlert(Resources.getString("token.invalid"), 2, 
			    1, new SignInResultScreen(
		    	SessionManager.getAccount(Account.ALL_TYPE)));
		ScreenManager.alerts.enqueue(actionAlert);
	    } else {
		MessageItem message = new MessageItem(((ErrorInfo) event).getMessage(), 
			2);
		ScreenManager.alerts.enqueue(message);
	    }
	}
    }

    /**
     * Restores the selected index.
     */
    private void restoreSelection() {
	// -1 means no page count has been received yet, so the view is left as it is.
	if (selectedIndex != -1) {
	    resultTable.setPageNumber(selectedIndex);
	}
    }

    /**
     * Process results and populate view.
     */
    private void populateResults() {
	// A null item aborts the whole population with IllegalStateException.
	Enumeration en = results.enumerate();
	while (en.hasMoreElements()) {
	    ProductInfo it = (ProductInfo) en.nextElement();
	    if (null == it) {
		throw new IllegalStateException("Invalid item bean !!!");
	    }

	    String label = it.getLabel();
	    if (label == null) {
		label = "-";
	    }

	    String price1 = null;
	    String temp = it.getSummary();
	    // A value of "0.0" counts as no price and is shown as "-".
	    if (temp != null && !temp.equals("0.0")) {
		price1 = temp + TextUtil.wrapInParens(it.getPrice());
	    } else {
		price1 = "-";
	    }

	    String price2 = null;
	    temp = it.getCaption();
	    if (temp != null && !temp.equals("0.0")) {
		price2 = temp + TextUtil.wrapInParens(it.getFullPrice());
	    } else {
		price2 = "-";
	    }

	    String seller = it.getFormattedContent();
	    if (seller == null) {
		seller = "-";
	    }

	    boolean hasImage = false;
	    if (it.isLoaded()) {
		hasImage = true;
	    }

	    // Only attempt values -3, -2 and -1 add a row; other items are skipped. The page number is
	    // shown 1-based, so page id 0 shows as 1.
	    switch (it.getAttempts()) {
		case -3:
		    resultTable.updateResults(label, price1, price2, seller, 
			    results.getPageId() + 1, 1, hasImage,
			    hasNextPage, hasPreviousPage);
		    break;
		case -2:
		    resultTable.updateResults(label, price1, price2, seller, 
			    results.getPageId() + 1, 1, hasImage,
			    hasNextPage, hasPreviousPage);
    		    break;
		case -1:
		    resultTable.updateResults(label, price1, price2, seller, 
			    results.getPageId() + 1, 3, hasImage,
			    hasNextPage, hasPreviousPage);
		    break;
	    }
	}
		
	setSecondaryHandle(detailsCommand);

	// setup screen commands
	removeHandle(detailsCommand);
	// Removing first and then adding keeps each command once and fixes the menu order: details,
	// back, help, exit.
	removeHandle(backCommand);
	removeHandle(helpCommand);
	removeHandle(exitCommand);
	removeHandle(previousCommand);

	addHandle(detailsCommand);
	addHandle(backCommand);
	addHandle(helpCommand);
	addHandle(exitCommand);

	// check for next page
	if (hasNextPage) {
	    setPrimaryHandle(nextCommand);
	}

	// check for previous pages
	if (hasPreviousPage) {
		addHandle(previousCommand);
	}
		
	// restore selected index
	restoreSelection();
    }
    
    /**
     * Requests the next page, if available.
     */
    public void onNext() {
	if (hasNextPage) {
	    handleCommand(nextCommand);
	}
    }

    /**
     * Requests the previous page, if available.
     */
    public void onPrevious() {
	if (hasPreviousPage) {
	    handleCommand(previousCommand);
	}
    }

    /**
     * Releases the controller, commands and view.
     */
    public void close() {
	// Detaches first so the controller stops delivering events. After this the screen must not
	// handle commands again.
	controller.removeObserver(this);
	controller.dispose();
	controller = null;

	ScreenManager.progress.closeProgress();

	nextCommand = null;
	previousCommand = null;
	detailsCommand = null;
	backCommand = null;
	helpCommand = null;
	exitCommand = null;
		
	resultTable.onRelease();
	resultTable = null;
		
	destroy();
    }
}
