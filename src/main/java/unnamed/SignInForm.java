/*
 * Base form for signing in: username and password fields, with replies from SignInRequest going to
 * the subclass's onCommand. Submit with both fields filled commits the field being edited,
 * withholds Sign In, copies the input into the Account and starts the request. A subclass must
 * call setState(0) to offer Sign In again. Back closes the request, drops every handle through
 * releaseAll, then pops the screen.
 */
package unnamed;

public abstract class SignInForm extends ScreenForm implements CommandReceiver, CommandListener {

    public BasicDialog usernameInput = new BasicDialog();
    public ExtraScreen passwordInput = new ExtraScreen();
    public SignInRequest requestSender = new SignInRequest();
    public Account parent;
    public NamedValue submitCommand = new NamedValue(Resources.getString("signin.title"), 2);
    public NamedValue helpCommand = new NamedValue(Resources.getString("help.label"), 2);
    public NamedValue backCommand = new NamedValue(Resources.getString("back.label"), 0);
	private String title = null;

    public SignInForm(String title, Account parent) {
        super(title);
		this.title = title;
		// The check runs after super(title), so a null account still fails before any element or
		// observer is set up.
		if (parent == null) {
			throw new IllegalStateException();
		}
        this.parent = parent;
		
        IconTextItem username = new IconTextItem(Resources.getString("username"));
        IconTextItem password = new IconTextItem(Resources.getString("password"));

        placeElement(username, 0);
        placeElement(usernameInput, 0);
        placeElement(password, 0);
        placeElement(passwordInput, 0);

        // Registered once here; releaseAll is the only place that removes it.
        requestSender.addObserver(this);
        
        addHandle(backCommand);
        addHandle(helpCommand);
        setPrimaryHandle(submitCommand);
        setSecondaryHandle(submitCommand);
        
    }

	public void handleCommand(NamedValue key) {
		 System.out.println("AX");
		if (key.getCount() == 0) {
			ScreenManager.progress.closeProgress();
			releaseAll();
			ScreenNavigator.popScreen();
		} else if (key == helpCommand) {

			String msg = new HelpLookup().lookup("help.signin");
			ScreenNavigator.pushScreen(new HelpDetailsScreen(title, msg));
		}
		// A separate if rather than else-if; since submitCommand has count 2 and differs from
		// helpCommand, only one branch acts on any key.
		if (key == submitCommand) {
			// The overlay is raised before validation; on empty input the enqueued alert takes it
			// down again, because enqueue hides LoadingOverlay.
			LoadingOverlay.show(this, 2);
			if ((usernameInput.getText().length() == 0)
					|| (passwordInput.getText().length() == 0)) {
				MessageItem alert = new MessageItem(Resources
						.getString("invalid.registration.data"),
						2);
				ScreenManager.alerts.enqueue(alert);
			} else {
				// Input is committed and locked before reading: the password goes into setValue and
				// the username into setTitle. The request escapes them.
				commitInput();
				lockInput();
				parent.setValue(passwordInput.getText());
				parent.setTitle(usernameInput.getText());
				requestSender
						.startLoad(parent);
				// The progress indicator is reset only once a request has actually started.
				ScreenManager.progress.reset();
			}
		}
	}
    

    public void onCommand(EventSource w, Event event) {
        
    }

    /**
     * Ends the key session of the focused field, so that the last letter stands.
     */
    public void commitInput() {
        if (focusedItem instanceof TextEditor) {
            ((TextEditor) focusedItem).setEditable(true);
        }
    }

    /**
     * Takes Sign In away while a sign-in is under way.
     */
    public void lockInput() {
        setState(1);
    }

    /**
     * State 0 offers Sign In again; any other state withholds it.
     */
    public void setState(int state) {
        if (state == 0) {
            setPrimaryHandle(submitCommand);
            setSecondaryHandle(submitCommand);
        } else {
            clearPrimaryHandle();
            clearSecondaryHandle();
        }
    }
    
    public void releaseAll() {
        // The request is closed and unobserved before the fields are nulled, so no late reply
        // reaches a form that has been released.
        requestSender.close();
        requestSender.removeObserver(this);
        requestSender = null;
        submitCommand = null;
        helpCommand = null;
        backCommand = null;
		destroy();
    }

}
