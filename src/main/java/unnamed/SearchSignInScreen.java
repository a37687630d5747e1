package unnamed;

public class SearchSignInScreen extends SignInForm {
  public SearchSignInScreen(Account user) {
    super( Resources.getString("signin.title"), user  );
  }

  public void showSuccess() {
    String signTitle=Resources.getString("sign.successful");
    ActionAlert alert = new ActionAlert(signTitle,0,3,new SearchScreen());
    ScreenManager.alerts.enqueue(alert);
  }

  /**
   * Mode resets to 0 for every event. Only DataHolder and ErrorInfo stop progress, so any
   * other event leaves it running.
   */
  public void onCommand(EventSource source, Event event) {
    setState(0);
    if(event instanceof DataHolder) {
      ScreenManager.progress.closeProgress();
      showSuccess();
    } else   if(event instanceof ErrorInfo) {
      ScreenManager.progress.closeProgress();
      setSecondaryHandle(submitCommand);
      setPrimaryHandle(submitCommand);
      MessageItem ie = new MessageItem(((ErrorInfo) event).getMessage(),2);
      ScreenManager.alerts.enqueue(ie);
    }
 }
}
