package unnamed;

/**
 * Event containing human-readable error description and code
 *
 */
public class ErrorEvent extends Event implements ErrorInfo {
   
   /**
    * @param aCode new event code
    * @param aMessage error message
    */
   public ErrorEvent(int aCode, String aMessage) {
      // The message is stored as given and may be null; getMessage returns it unchanged.
      code = aCode;
      message = aMessage;
   }
   
   public String getMessage() {
      return message;
   }
   
   /**
    * Error message
    */
   private String message;
   
   /**
    * Error code
    */
   private int code;
}
