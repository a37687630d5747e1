/*
 * Holds app-wide settings as static fields and static getters, so callers read them without making
 * an instance. Most getters return fixed values. Page size, batch size and the proxy address come
 * from private static fields.
 */
package unnamed;

/**
    Contains globally available configuration values
 */
public class AppConfig {
    // original item images instead of downsized ones
    public static boolean originalImages = false;

    // to log or not, that is the question
    public static boolean loggingEnabled = true;    

    private static int pageSize = 1;
    private static int pagesPerBatch = 30;
    /**
     * This is computed once, when the class loads: 30 pages per batch times a page size of 1 gives
     * 30. A later change to either factor would not update it.
     */
    private static int batchSize = pagesPerBatch*pageSize;

    public static int maxPageSpan = 50;

       
    private static String proxyUrl = "http://www.auction.example/proxy/";


    public static int getPageSize() {
        return pageSize;
    }

    public static int getBatchSize() {
        return batchSize;
    }
    
    public static Country getDefaultSite() {    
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
        return "1";
    }
   
    public final static String getVersion() {
        return "1.0";
    }

    
    public static String getProxyRegisterUrl() {
        return "http://www.auction.example/proxy/register/";
    }
}
