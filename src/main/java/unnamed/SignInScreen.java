/*
 * Sign-in form that handles the outcome of a submit. onCommand first sets state 0; on an error
 * event it hides the progress indicator, restores the submit command and queues a message with the
 * error text. showSuccess queues an alert whose variant follows the mode given at construction.
 */
package unnamed;

public class SignInScreen extends SignInForm {
    private int mode;

    public SignInScreen(Account account, int mode) {
        super(Resources.getString("signin.title"), account);
        this.mode = mode;
    }

    public void showSuccess() {
        ActionAlert alert = null;
        switch (this.mode) {
            // Modes 0 and 1 share the message and differ only in the third alert argument, 4 or 5.
            case 0:
                alert = new ActionAlert(Resources.getString("sign.successful"), 0, 4, null);
                break;
            case 1:
                alert = new ActionAlert(Resources.getString("sign.successful"), 0, 5, null);
                break;
            default:
                break;
        }
        ScreenManager.alerts.enqueue(alert);
    }

    public void onCommand(EventSource source, Event event) {
        setState(0);
        // A DataHolder means sign-in succeeded. The indicator is hidden and the success alert from
        // showSuccess is shown.
        if (event instanceof DataHolder) {
            ScreenManager.progress.closeProgress();
            showSuccess();
        } else if (event instanceof ErrorInfo) {
            ScreenManager.progress.closeProgress();
            // Submit is put back on both command slots so the user can try again.
            setSecondaryHandle(this.submitCommand);
            setPrimaryHandle(this.submitCommand);
            final MessageItem retry = new MessageItem(((ErrorInfo) event).getMessage(), 2);
            ScreenManager.alerts.enqueue(retry);
        }

    }
}
