package unnamed;

import java.io.IOException;

/**
 * Posts a token on its own thread and stores whether the first text event held a token.
 */
public class RegistrationRequest extends HttpPostTask {
  private String token = null;
  
  public RegistrationRequest() {
    url = AppConfig.getRegisterUrl();
  }
	
  /**
   * Returns the started thread. If creating or starting it throws, the error is reported and null
   * is returned.
   */
  public Object startRegistration(String token) {
    this.token = token;
		Thread thread = null;
  	try { thread = new Thread(this); thread.start(); } 
    catch (Exception e) { notifyObservers(new ErrorCode(1)); }
		return thread;
	}

	/**
	 * Wraps the token in angle brackets: "abc" becomes "<abc>".
	 */
	public String buildBody() throws ParseException {
    return "<" + this.token + ">";
  }

	public void handleResponse(XmlReader reader) throws IOException {
		String token = null;
    int eventType = reader.getEventType();
    int count = 0;
    
		// The first text or type-4 event is the token and the second sets the session id. A type
		// 4 yields null, which makes the result false.
		while (eventType!=1) {
			
      if (eventType == 3 || eventType == 4) {
				String text = null;
        switch (count) {
        case 0:   
          text = eventType==3 ? reader.getText().trim() : null;
          token = text; break;
        case 1:  
          text = eventType==3 ? reader.getText().trim() : null;
          SessionManager.setSessionId(text); break;
				default: break;
        }
        count++;
      } 
			eventType = reader.next();
		}
		BoolStringPair result = (token != null) ? new BoolStringPair(true, token) :
			new BoolStringPair(false, null);
		setResult(result);
	}
}
