/*
 * Singleton screen with a greeting and three tabbed lists that show one result page at a time from
 * the shared ResultsController. Tab 0 shows list kind 3, tab 1 kind 2 and tab 2 kind 4. onCommand
 * stores item counts and loaded flags per kind and passes matching pages through applyItem to
 * updateView for display. updateMenu closes the progress indicator once the active tab's list has
 * loaded and otherwise resets it once. Errors prompt a new sign-in, offer a retry, or mark the
 * screen for rebuilding through needsReload.
 */
package unnamed;

public class MyEbayMenu extends ScreenForm implements CommandReceiver, CommandListener, ScreenListener {
    /**
     * Created lazily by createScrollBar, since the constructor is private.
     */
    public static MyEbayMenu instance;
    private NamedValue detailsCommand = new NamedValue(Resources.getString("details.label"), 2);
    private NamedValue backCommand = new NamedValue(Resources.getString("back.label"), 0);
    public NamedValue helpCommand = new NamedValue(Resources.getString("help.label"), 2);
    private NamedValue exitCommand;
    private NamedValue refreshCommand;
    private HelloLabel greetingItem;
    /**
     * The page on display; null means nothing is loaded yet and makes updateView ask the
     * controller to load.
     */
    public Page selection;
    public ResultsController controller;
    public boolean hasNext;
    public boolean hasPrevious;
    public int lastValue;
    private SearchResultView tabs;
    /**
     * Item counts from the last listing event for kinds 3, 2 and 4, passed to the tab view's
     * showPending.
     */
    private int bidIndex;
    private int sellIndex;
    private int offerIndex;
    private final int TAB_FIRST;
    private final int TAB_SECOND;
    private final int TAB_THIRD;
    /**
     * Set when a listing event or an empty sentinel page arrives for that kind; Details and the
     * closing of the indicator wait on them.
     */
    private boolean bidsLoaded;
    private boolean sellLoaded;
    private boolean offersLoaded;
    /**
     * Static, so the next createScrollBar call rebuilds the screen after onHide or a background
     * error has set it.
     */
    public static boolean needsReload;
    /**
     * True once the progress indicator has been reset for a pending load, so it is reset only once
     * until that load ends.
     */
    private boolean menuShown;
    /**
     * Set when an error alert was shown on this screen; onHide then returns to the root screen.
     */
    private boolean pendingError;

    private MyEbayMenu() {
        super(Resources.getString("myebay.label"));
        this.exitCommand = new NamedValue(Resources.getString("exit.label"), 2);

        this.refreshCommand = new NamedValue(Resources.getString("refresh.label"), 2);


        this.hasNext = false;
        this.hasPrevious = false;
        this.lastValue = 0;
        this.tabs = null;
        this.TAB_FIRST = 0;
        this.TAB_SECOND = 1;
        this.TAB_THIRD = 2;

        this.bidsLoaded = false;
        this.sellLoaded = false;
        this.offersLoaded = false;

        this.menuShown = false;
        this.pendingError = false;
        this.controller = ResultsController.getInstance();
        this.greetingItem = new HelloLabel(this, Resources.getString("hello.msg") + " " + SessionManager.getAccount(Account.ALL_TYPE).getTitle());
        this.tabs = new SearchResultView(this);
        this.placeElement(this.greetingItem, 0);
        this.placeElement(this.tabs, 0);
        this.addHandle(this.backCommand);
        this.addHandle(this.helpCommand);
        this.addHandle(this.exitCommand);
        this.addHandle(this.refreshCommand);
        // Runs last because updateMenu reads the tab view's active list, which exists only after
        // the tab view is created.
        this.updateMenu();
    }

    public void handleCommand(NamedValue view) {
        System.out.println("EMy");
        // Commands whose count is 0 close the indicator and pop this screen; every other command
        // is matched by identity below.
        if (view.getCount() == 0) {
            ScreenManager.progress.closeProgress();
            ScreenNavigator.popScreen();
        } else {
            String title;
            // Help is checked on its own, outside the chain below, which matches only the other
            // commands.
            if (view == this.helpCommand) {
                title = Resources.getString("myebay.label");
                String content = (new HelpLookup()).lookup("help.myebay");
                ScreenNavigator.pushScreen(new HelpDetailsScreen(title, content));
            }

            if (view == this.exitCommand) {
                ((Application) ScreenNavigator.getMIDlet()).shutdown();
            } else if (view == this.detailsCommand) {
                // Details is set only by updateView after it has displayed the first item of
                // selection.
                ProductInfo item = this.selection.getItem(0);
                ScreenNavigator.pushScreen(new ItemDescriptionForm(item));
            } else if (view == this.refreshCommand) {
                // Refresh asks the user through a queued alert, with this screen as its receiver.
                MenuActionItem clear = new MenuActionItem(Resources.getString("clear.cache"), this, 1);
                ScreenManager.alerts.enqueue(clear);
            }

        }
    }

    /**
     * Each showing clears the state, and with selection now null, updateView starts a fresh load.
     */
    public void onShow() {
        this.resetState();
        this.updateView();
    }

    /**
     * Clears the loaded flags so every tab waits for fresh data, and Details with the selection.
     * The network indicator is shown at most once, tracked by menuShown.
     */
    private void resetState() {
        this.selection = null;
        this.clearPrimaryHandle();
        this.clearSecondaryHandle();
        this.pendingError = false;
        this.bidsLoaded = false;
        this.offersLoaded = false;
        this.sellLoaded = false;
        this.tabs.reset();
        if (!this.menuShown) {
            ScreenManager.progress.reset();
            this.menuShown = true;
        }

        this.updateMenu();
        this.controller.reset();
    }

    /**
     * After an error shown here, leaving the screen returns to the root and flags a rebuild for
     * the next createScrollBar call.
     */
    public void onHide() {
        if (this.pendingError) {
            ScreenNavigator.resetToRoot();
            this.pendingError = false;
            needsReload = true;
        }

    }

    /**
     * Returns the single instance, creating it and registering it with the controller on first
     * use.
     * needsReload starts out true, so the first call also resets and shows the screen.
     */
    public static synchronized MyEbayMenu createScrollBar(int selectedTab) {
        if(instance==null){
            instance = new MyEbayMenu();
            // Registered as an observer of the controller once, when the instance is created.
            instance.controller.addObserver(instance);
        }
        if (needsReload) {
            instance.resetState();
            // The greeting text is refreshed from the current account on each rebuild.
            instance.greetingItem.setText(Resources.getString("hello.msg") + " " + SessionManager.getAccount(Account.ALL_TYPE).getTitle());
            instance.updateView();
            needsReload = false;
        }

        // Runs on every call, rebuilt or not, so the requested tab's list kind is set on the
        // controller each time.
        instance.selectTab(selectedTab);
        return instance;
    }

    public void onCommand(EventSource source, Event event) {
        if (event instanceof ResultMessage) {
            ResultMessage result = (ResultMessage) event;
            // A result is applied only when its page kind matches the active tab, 3, 2 or 4 for
            // tabs 0, 1 and 2; any other result falls through to the checks below.
            switch (this.tabs.getActiveList()) {
                case 0:
                    if (result.getItem().getKind() == 3) {
                        this.applyItem(result);
                        return;
                    }
                    break;
                case 1:
                    if (result.getItem().getKind() == 2) {
                        this.applyItem(result);
                        return;
                    }
                    break;
                case 2:
                    if (result.getItem().getKind() == 4) {
                        this.applyItem(result);
                        return;
                    }
            }
        }

        if (event instanceof ErrorInfo) {
            ErrorInfo error = (ErrorInfo) event;
            // The load failed and its tab stays empty: no Details, as after switching tabs.
            this.clearPrimaryHandle();
            this.clearSecondaryHandle();
            // An error of type KeyEntry that reports enabled queues the invalid-token alert, which
            // leads to a new sign-in screen for the account.
            if (error instanceof KeyEntry && ((KeyEntry) error).isEnabled()) {
                ActionAlert alert = new ActionAlert(Resources.getString("token.invalid"), 2, 1, new SignInResultScreen(SessionManager.getAccount(Account.ALL_TYPE)));
                ScreenManager.alerts.enqueue(alert);
            } else if (ScreenNavigator.getCurrentScreen() instanceof MyEbayMenu) {
                this.pendingError = true;
                MenuActionItem retry = new MenuActionItem(error.getMessage() + Resources.getString("try.again.msg"), this, 1);
                ScreenManager.alerts.enqueue(retry);
            } else {
                needsReload = true;
            }

        } else {
            if (event instanceof ListingEvent) {
                ListingEvent listing = (ListingEvent) event;
                // Example: a kind 3 event with 12 items while tab 0 is active sets bidIndex to 12,
                // marks bids loaded and shows 12 at once; updateMenu then closes the indicator.
                this.lastValue = listing.getItemCount();
                switch (listing.getKind()) {
                    case 2:
                        this.sellIndex = this.lastValue;
                        this.sellLoaded = true;
                        if (this.tabs.getActiveList() == this.TAB_SECOND) {
                            this.tabs.showPending(this.sellIndex);
                        }
                        break;
                    case 3:
                        this.bidIndex = this.lastValue;
                        this.bidsLoaded = true;
                        if (this.tabs.getActiveList() == this.TAB_FIRST) {
                            this.tabs.showPending(this.bidIndex);
                        }
                        break;
                    case 4:
                        this.offerIndex = this.lastValue;
                        this.offersLoaded = true;
                        if (this.tabs.getActiveList() == this.TAB_THIRD) {
                            this.tabs.showPending(this.offerIndex);
                        }
                }

                // Both run after every listing event, whichever tab it was for, so the indicator
                // follows the active tab.
                this.updateMenu();
                this.updateView();
            }

        }
    }

    /**
     * Keeps the page and its paging flags, which showNext and showPrevious read, then redraws.
     */
    private void applyItem(ResultMessage result) {
        this.selection = result.getItem();
        this.hasNext = result.hasNext();
        this.hasPrevious = result.hasPrevious();
        this.updateView();
    }

    private synchronized void updateView() {
        // hidePending runs first, so the count reappears only where a branch below calls
        // showPending.
        this.tabs.hidePending();
        if (this.controller == null) {
            throw new IllegalStateException("Session invalid ");
        } else if (this.selection == null) {
            // Nothing to show yet, so the controller is asked to load; results and listing events
            // that arrive in onCommand call this method again.
            this.controller.load();
            this.updateMenu();
        } else {
            String start;
            String end;
            int type;
            // These three shared Page constants stand for an empty list of one kind: its count
            // becomes 0 and it counts as loaded, and if the active tab matches that kind, it reads
            // as having no items.
            if (this.selection == Page.TYPE_THREE) {
                this.bidIndex = 0;
                this.bidsLoaded = true;
                if (this.tabs.getActiveList() == this.TAB_FIRST) {
                    this.tabs.setTabLabel(this.tabs.getActiveList(), Resources.getString("no.items"));
                    this.tabs.setResultCount(0);
                    this.tabs.showPending(0);
                }

                this.updateMenu();
            } else if (this.selection == Page.TYPE_TWO) {
                this.sellIndex = 0;
                this.sellLoaded = true;
                if (this.tabs.getActiveList() == this.TAB_SECOND) {
                    this.tabs.setTabLabel(this.tabs.getActiveList(), Resources.getString("no.items"));
                    this.tabs.setResultCount(0);
                    this.tabs.showPending(0);
                }

                this.updateMenu();
            } else if (this.selection == Page.TYPE_FOUR) {
                this.offerIndex = 0;
                this.offersLoaded = true;
                if (this.tabs.getActiveList() == this.TAB_THIRD) {
                    this.tabs.setTabLabel(this.tabs.getActiveList(), Resources.getString("no.items"));
                    this.tabs.setResultCount(0);
                    this.tabs.showPending(0);
                }

                this.updateMenu();
            } else {
                // Any other page must hold an item at index 0; an empty page is treated as an
                // invalid state.
                ProductInfo i = this.selection.getItem(0);
                if (i == null) {
                    throw new IllegalStateException("Invalid item bean !!!");
                } else {
                    start = i.getLabel();
                    if (start == null) {
                        start = "-";
                    }

                    end = i.getSummary();
                    // A missing value or the text 0.0 is shown as a dash.
                    if (end == null || end.equals("0.0")) {
                        end = "-";
                    }

                    String bid = i.getCaption();
                    if (bid == null || bid.equals("0.0")) {
                        bid = "-";
                    }

                    String time = i.getFormattedContent();
                    if (time == null) {
                        time = "-";
                    }

                    type = 0;
                    // Margin 0 gives type 1, margin 1 gives type 2 and anything else 0; attempts
                    // of -3 or -2 give status 1, otherwise 0.
                    switch (i.getMargin()) {
                        case 0:
                            type = 1;
                            break;
                        case 1:
                            type = 2;
                    }

                    int status = 0;
                    switch (i.getAttempts()) {
                        case -3:
                            status = 1;
                            break;
                        case -2:
                            status = 1;
                    }

                    switch (this.tabs.getActiveList()) {
                        case 0:
                            if (this.selection.getKind() == 3) {
                                // Page ids start at 0, so id 0 is shown as page 1.
                                this.tabs.updateResult(start, end, bid, time, this.selection.getPageId() + 1, type, status, this.hasNext, this.hasPrevious);
                                // Details is offered on both command slots only once the list's
                                // count has arrived.
                                if (this.bidsLoaded) {
                                    this.setPrimaryHandle(this.detailsCommand);
                                    this.setSecondaryHandle(this.detailsCommand);
                                    this.tabs.showPending(this.bidIndex);
                                }
                            }
                            break;
                        case 1:
                            if (this.selection.getKind() == 2) {
                                this.tabs.updateResult(start, end, bid, time, this.selection.getPageId() + 1, type, status, this.hasNext, this.hasPrevious);
                                if (this.sellLoaded) {
                                    this.setPrimaryHandle(this.detailsCommand);
                                    this.setSecondaryHandle(this.detailsCommand);
                                    this.tabs.showPending(this.sellIndex);
                                }
                            }
                            break;
                        case 2:
                            if (this.selection.getKind() == 4) {
                                this.tabs.updateResult(start, end, bid, time, this.selection.getPageId() + 1, type, status, this.hasNext, this.hasPrevious);
                                if (this.offersLoaded) {
                                    this.setPrimaryHandle(this.detailsCommand);
                                    this.setSecondaryHandle(this.detailsCommand);
                                    this.tabs.showPending(this.offerIndex);
                                }
                            }
                    }

                    this.updateMenu();
                }
            }
        }
    }


    private void updateMenu() {
        // Only the active tab counts: once its list has loaded the indicator closes, otherwise it
        // is reset a single time until then; a tab index outside 0 to 2 changes nothing.
        switch (this.tabs.getActiveList()) {
            case 0:
                if (this.bidsLoaded) {
                    ScreenManager.progress.closeProgress();
                    this.menuShown = false;
                } else if (!this.menuShown) {
                    ScreenManager.progress.reset();
                    this.menuShown = true;
                }
                break;
            case 1:
                if (this.sellLoaded) {
                    ScreenManager.progress.closeProgress();
                    this.menuShown = false;
                } else if (!this.menuShown) {
                    ScreenManager.progress.reset();
                    this.menuShown = true;
                }
                break;
            case 2:
                if (this.offersLoaded) {
                    ScreenManager.progress.closeProgress();
                    this.menuShown = false;
                } else if (!this.menuShown) {
                    ScreenManager.progress.reset();
                    this.menuShown = true;
                }
        }

    }

    /**
     * Acts only when hasNext is set, which a matching result sets and switchTab clears.
     */
    public void showNext() {
        if (this.hasNext) {
            this.clearPrimaryHandle();
            this.clearSecondaryHandle();
            this.controller.nextPage();
        }
    }

    /**
     * Mirrors showNext: Details stays off until updateView shows a page from the new position.
     */
    public void showPrevious() {
        if (this.hasPrevious) {
            this.clearPrimaryHandle();
            this.clearSecondaryHandle();
            this.controller.previousPage();
        }
    }

    public void selectTab(int index) {
        // The tab view is switched first because the updateView call inside switchTab reads its
        // active list.
        this.tabs.setActiveList(index);
        this.switchTab(index);
    }

    /**
     * Clears the per-result flags, the count and the commands before switching the controller to
     * the tab's list kind.
     */
    public void switchTab(int index) {
        this.hasNext = false;
        this.hasPrevious = false;
        this.tabs.setResultCount(0);
        this.clearPrimaryHandle();
        this.clearSecondaryHandle();
        switch (index) {
            case 0:
                // Tab 0 uses list kind 3, tab 1 kind 2 and tab 2 kind 4, matching onCommand; a
                // null current page makes updateView start a load.
                this.controller.setIndex(3);
                this.selection = this.controller.currentPage();
                this.updateView();
                break;
            case 1:
                this.controller.setIndex(2);
                this.selection = this.controller.currentPage();
                this.updateView();
                break;
            case 2:
                this.controller.setIndex(4);
                this.selection = this.controller.currentPage();
                this.updateView();
        }

    }

    static {
        needsReload = true;
    }
}
