package unnamed;

/**
 * Enumeration class which represents 
 * errors, which may occur during request session.
 * 
 */

public class ErrorResult extends Event implements ErrorInfo {
    
    /**
     * Message keys of the available error codes.
     */
    private static final String[] MESSAGE_KEYS = {
	"unknown.error.msg", "timeout.error.msg", 
	"unable.to.connect.error.msg", "http.error.msg",
	"connection.lost.error.msg"
    };
	
    /**
     * The selected error in an array.
     */
    private int errorCode;
    
    /**
     * Creates a new ErrorResult 
     * instance, with a specified error code.
     * @param code the error code; out of range codes map to 0.
     */
    public ErrorResult(int code) {
	// Codes outside 0 to 4 map to 0. For example, 7 yields "unknown.error.msg".
	if (code < 0 || code > MESSAGE_KEYS.length - 1) {
	    code = 0;
	}
	errorCode = code;
    }	
    
    /**
     * Gets the message key of the selected error.
     * 
     * @return the message key 	
     */
    public String getMessageKey() {
	return MESSAGE_KEYS[errorCode];
    }
    
    /**
     * Gets error message.
     *
     * @return the error message.
     */
    public String getMessage() {
	// A key missing from the resources yields "Unknown key!".
	return Resources.getStringOrDefault(getMessageKey(), "Unknown key!");
    }
}
