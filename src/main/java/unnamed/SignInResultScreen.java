/*
 * Sign-in form opened when the server refuses the token. Every reply first offers Sign In again: a
 * DataHolder closes the progress indicator and enqueues a success alert, while an ErrorInfo pops
 * this screen and enqueues the error text. Any other event only restores the button.
 */
package unnamed;

public class SignInResultScreen extends SignInForm {

    /**
     * Signs in again after the server refused the token; success returns to the screen below.
     */
    public SignInResultScreen(Account parent) {
        super(Resources.getString("signin.title"), parent);
    }

    public void showSuccess() {
        ActionAlert alert = new ActionAlert(Resources.getString("sign.successful"), 0, 0, null);
        ScreenManager.alerts.enqueue(alert);

    }

    public void onCommand(EventSource sender, Event event) {
        // Restores Sign In, withheld by lockInput, whatever the reply turns out to be.
        setState(0);
	    if(event instanceof DataHolder){
            ScreenManager.progress.closeProgress();
            showSuccess();
        }
	    else if(event instanceof ErrorInfo) {
            ScreenManager.progress.closeProgress();
            // The screen is popped before the alert is enqueued, so the message shows over the
            // screen below.
            ScreenNavigator.popScreen();
	        MessageItem alert = new MessageItem(((ErrorInfo)event).getMessage(), 2);
		    ScreenManager.alerts.enqueue(alert);
        }
    }

}
