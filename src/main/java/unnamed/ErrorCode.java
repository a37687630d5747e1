/*
 * Maps an integer error code to a resource key and a display message. Codes outside the key table
 * fall back to 0. The message is looked up through Resources with "Unknown key!" as the default.
 */
package unnamed;

public class ErrorCode extends Event implements ErrorInfo {
    /**
     * A code is an index into this array, so the order of the keys fixes what each code means.
     */
    private static final String[] messageKeys = {"unknown.error.msg", 
                                                 "threading.error.msg",
                                                 "parsing.error.msg", 
                                                 "xml.busy.error.msg",
                                                 "multiple.request.msg",
                                                 "illegal.state.msg",
                                                 "rms.generic.error.msg",
                                                 "rms.state.error.msg",
                                                 "place.offer.failed.msg",
                                                 "unknown.ebay.token.msg",
                                            };
    
    private int code;
    
    public ErrorCode(int errorCode) {
        // With 10 keys the valid codes are 0 to 9; for example, 10 or -1 becomes 0, the
        // unknown-error key.
        if (errorCode < 0 || errorCode > messageKeys.length - 1) {
            errorCode = 0;
        }
        
        this.code = errorCode;
    }
    
    public String getKey() {
        return messageKeys[code];
    }
 
    public String getMessage() {
        return Resources.getStringOrDefault(getKey(), "Unknown key!");
    }
}
