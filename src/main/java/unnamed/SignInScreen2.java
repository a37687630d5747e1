package unnamed;

public class SignInScreen2 extends SignInForm {
  public SignInScreen2(ItemFilter user) {
    super( Resources.getString("signin.title"), user  );
  }

  public void onShow() {
    String signTitle=Resources.getString("sign.successful");
    ActionAlert alert = new ActionAlert(signTitle,0,3,new SearchScreen());
    ScreenManager.screenState.enqueue(alert);
  }

  /**
   * Mode resets to 0 for every event. Only DataHolder and ErrorInfo stop networkState, so any
   * other event leaves it running.
   */
  public void onCommand(EventSource source, Event event) {
    setState(0);
    if(event instanceof DataHolder) {
      ScreenManager.networkState.closeProgress();
      onShow();
    } else   if(event instanceof ErrorInfo) {
      ScreenManager.networkState.closeProgress();
      setSecondaryHandle(submitCommand);
      setPrimaryHandle(submitCommand);
      MessageItem ie = new MessageItem(((ErrorInfo) event).getMessage(),2);
      ScreenManager.screenState.enqueue(ie);
    }
 }
}
