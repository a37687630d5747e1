/*
 * Registration screen that takes a token and logs in through the shared RegistrationTask. OK
 * starts the login and removes itself as the primary and secondary handle, so the token can't be
 * sent again meanwhile. onCommand restores it after a failed login or an error; on success it
 * queues an alert that leads to the main menu and tears the form down. tearDown detaches from and
 * logs out of the task, drops the commands and destroys the form.
 */
package unnamed;

public class TokenRegistrationForm extends ScreenForm implements CommandReceiver,
		CommandListener {
	private IconTextItem tokenLabel;
	public TextInput tokenInput;
	private RegistrationTask registration;
	public NamedValue exitCommand;
	public NamedValue helpCommand;
	public NamedValue okCommand;

	public TokenRegistrationForm() {
		super(Resources.getString("registration"));
		this.tokenLabel = new IconTextItem(Resources
				.getString("enter.token"));
		this.tokenInput = new TextInput();
		this.exitCommand = new NamedValue(Resources
				.getString("exit.label"), 2);
		this.helpCommand = new NamedValue(Resources
				.getString("help.label"), 2);
		this.okCommand = new NamedValue(Resources
				.getString("ok.label"), 2);
		placeElement(this.tokenLabel, 0);
		placeElement(this.tokenInput, 0);
		addHandle(this.helpCommand);
		addHandle(this.exitCommand);
		setPrimaryHandle(this.okCommand);
		setSecondaryHandle(this.okCommand);
	}

	public void handleCommand(NamedValue command) {
		if (command == this.exitCommand) {
			// tearDown stops the network indicator, detaches from and logs out the session and
			// nulls the commands before the MIDlet shuts down.
			tearDown();
			((Application) ScreenNavigator.getMIDlet()).shutdown();
		}
		if (command == this.okCommand) {
			LoadingOverlay.show(this, 0);
			// An empty token queues the invalid.registration.data alert and starts no login.
			if (this.tokenInput.getText().length() != 0) {
				clearPrimaryHandle();
				clearSecondaryHandle();
				this.registration = RegistrationTask.getInstance();
				this.registration.addObserver(this);
				this.registration.login(this.tokenInput.getText());
				ScreenManager.progress.reset();
				return;
			}
			MessageItem alert = new MessageItem(Resources
					.getString("invalid.registration.data"), 2);
			ScreenManager.alerts.enqueue(alert);
		} else if (command == this.helpCommand) {
			String title = Resources.getString("registration");
			String message = new HelpLookup()
					.lookup("help.registration");
			ScreenNavigator.pushScreen(new HelpDetailsScreen(title, message));
		}
	}

	public void onCommand(EventSource source, Event ev) {
		// A BoolStringPair is read as a ResponseBase to get its success flag.
		if ((ev instanceof BoolStringPair)) {
			if (((ResponseBase) ev).isSuccess()) {
				MainMenuForm mainMenu = new MainMenuForm();
				ActionAlert alert = new ActionAlert(Resources
						.getString("success.registered"),
						0, 3, mainMenu);
				ScreenManager.alerts.enqueue(alert);
				// The main menu is resumed before tearDown logs out of the registration task.
				mainMenu.resume();

				tearDown();
			} else {
				ScreenManager.progress.closeProgress();
				MessageItem alert = new MessageItem(Resources.getString("wrong.token"),
						2);
				ScreenManager.alerts.enqueue(alert);
				// After a wrong token the task's lock is released and OK is offered again for
				// another try.
				RegistrationTask.getInstance().releaseLock();

				setPrimaryHandle(this.okCommand);
				setSecondaryHandle(this.okCommand);
			}
		} else if ((ev instanceof ErrorInfo)) {
			ScreenManager.progress.closeProgress();

			setPrimaryHandle(this.okCommand);

			setSecondaryHandle(this.okCommand);

			MessageItem alert = new MessageItem(((ErrorInfo) ev).getMessage(),
					2);
			ScreenManager.alerts.enqueue(alert);
		}
	}

	/**
	 * Queues each entry as its own alert, in array order; a null array queues nothing.
	 */
	public void showErrors(String[] errors) {
		if (errors != null) {
			for (int i = 0; i < errors.length; i++) {
				MessageItem alert = new MessageItem(errors[i], 0);
				ScreenManager.alerts.enqueue(alert);
			}
		}
	}

	/**
	 * The commands become null, so no handleCommand identity check can match afterwards.
	 */
	public void tearDown() {
		ScreenManager.progress.closeProgress();

		if (this.registration != null) {
			this.registration.removeObserver(this);
			this.registration.logout();
			this.registration = null;
		}

		this.exitCommand = (this.helpCommand = this.okCommand = null);
		destroy();
	}
}
