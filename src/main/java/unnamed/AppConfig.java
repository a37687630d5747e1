package unnamed;

/**
    Contains globally available configuration values
 */
public class AppConfig {
    // debug switch
    public static boolean debugEnabled = false;

    // to log or not, that is the question
    public static boolean loggingEnabled = true;    

    private static int versionStep = 1;
    private static int baseValue = 30;
    /**
     * Computed once at class initialisation: 30 * 1 = 30. Neither input has a setter here.
     */
    private static int maxValue = baseValue*versionStep;

    /**
     * Public and mutable, so any class can change it at run time.
     */
    public static int timeout = 50;

       
    private static String proxyUrl = "http://www.auction.example/proxy/";


    public static int getVersionStep() {
        return versionStep;
    }

    public static int getMaxValue() {
        return maxValue;
    }
    
    /**
     * Always Germany; nothing here reads another setting.
     */
    public static Country getMode() {    
        return Country.GERMANY;
    }
    
    public final static String getSignInUrl() {
        return "http://www.auction.example/mobile/signin/";
    }
    

    public final static String getRegisterUrl() {
        return "http://www.auction.example/mobile/register/";
    }
    
    public final static String getProxyUrl() {
        return proxyUrl;
    }
    
    public static String getProxyPrefix() {
        // Always the string "1".
        return new Integer(1).toString();
    }
   
    public final static String getVersion() {
        return "1.0";
    }

    
    public static String getProxyRegisterUrl() {
        return "http://www.auction.example/proxy/register/";
    }
}
