package unnamed;

import java.io.IOException;

/**
 * Posts a query on its own thread and stores whether the first text event held a session value.
 */
public class SearchRequest extends HttpPostTask {
  private String query = null;
  
  public SearchRequest() {
    url = AppConfig.getRegisterUrl();
  }
	
  /**
   * Returns the started thread. If creating or starting it throws, the error is reported and null
   * is returned.
   */
  public Object startSearch(String query) {
    this.query = query;
		Thread thread = null;
  	try { thread = new Thread(this); thread.start(); } 
    catch (Exception e) { notifyObservers(new ErrorCode(1)); }
		return thread;
	}

	/**
	 * Wraps the query in angle brackets: "abc" becomes "<abc>".
	 */
	public String buildBody() throws ParseException {
    String body = null;
    char beginCode = '<';
    
    body = String.valueOf(beginCode);
    body += this.query;
    
		char endCode = '>';
    body += String.valueOf(endCode);
		
    return body;
  }

	public void handleResponse(XmlReader reader) throws IOException {
		String session = null;
    int eventType = reader.getEventType();
    int count = 0;
    
		// The first text or type-4 event is the session and the second sets the session id. A type
		// 4 yields null, which makes the result false.
		while (eventType!=1) {
			
      if (eventType == 3 || eventType == 4) {
				String text = null;
        switch (count) {
        case 0:   
          text = eventType==3 ? reader.getText().trim() : null;
          session = text; break;
        case 1:  
          text = eventType==3 ? reader.getText().trim() : null;
          SessionManager.setSessionId(text); break;
				default: break;
        }
        count++;
      } 
			eventType = reader.next();
		}
		BoolStringPair result = (session != null) ? new BoolStringPair(true, session) :
			new BoolStringPair(false, null);
		setResult(result);
	}
}
