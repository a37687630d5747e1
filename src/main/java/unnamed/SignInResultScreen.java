package unnamed;

public class SignInResultScreen extends SignInForm {

    /**
     * Building this screen at once replaces the top screen with a SearchScreen and queues the
     * token message.
     */
    public SignInResultScreen(ItemFilter parent) {
        super(Resources.getString("signin.title"), parent);
        ScreenNavigator.replaceTopScreen(new SearchScreen());
        MessageItem messageItem = new MessageItem(Resources.getString("token.invalid"), 0);
        ScreenManager.screenState.enqueue(messageItem);
    }

    public void onShow() {
        ActionAlert alert = new ActionAlert(Resources.getString("sign.successful"), 0, 0, null);
        ScreenManager.screenState.enqueue(alert);

    }

    /**
     * Busy state is cleared first. Data shows the success alert; an error goes back and queues its
     * message as type 2.
     */
    public void onCommand(EventSource sender, Event event) {
        setBusy(0);
	    if(event instanceof DataHolder){
            ScreenManager.networkState.closeProgress();
            onShow();
        }
	    else if(event instanceof ErrorInfo) {
            ScreenManager.networkState.closeProgress();
            ScreenNavigator.goBack();
	        MessageItem alert = new MessageItem(((ErrorInfo)event).getMessage(), 2);
		    ScreenManager.screenState.enqueue(alert);
        }
    }

}
