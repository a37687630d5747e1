package unnamed;

/**
 * API session management singleton.
 * 
 */
public class SessionManager {

    /** Target item filter scope account. */
    private static Account primaryAccount;

    /** Target message filter scope account. */
    private static Account secondaryAccount;

    /** Target site. */
    private static Country site;

    /** Session id. */
    private static String sessionId;

    /** Session state. */
    private static UsageStatistics state = new UsageStatistics();

    /**
     * Creates new instance.
     */
    private SessionManager() {
    }

    /**
     * Gets login status.
     *
     * @return the login state.
     */
    public static boolean isLoggedIn() {
	// The account is loaded on first call. Logged in means its description is non-null.
	if (primaryAccount == null) {
	    primaryAccount = getAccount(Account.ALL_TYPE);
	}
	
	boolean b;
	if (primaryAccount.getDescription() != null) {
	    b = true;
	} else {
	    b = false;
	}

	return b;
    }

    /**
     * Gets account scope token pair. 
     *
     * @param type the scope indicator.
     * @return the account instance.
     */
    public static Account getAccount(int type) {
	// Cached accounts are handed out through copy(). Types other than DEFAULT_TYPE and ALL_TYPE
	// are never cached and are loaded from the store on every call.
	if (type == Account.DEFAULT_TYPE) {
	    if (secondaryAccount != null) {
		return secondaryAccount.copy();
	    }
	} else if (type == Account.ALL_TYPE) {
	    if (primaryAccount != null) {
		return primaryAccount.copy();
	    }
	}

	Account accountItem = 
		ParameterStore.getInstance().loadCredentials(type);
	if (accountItem == null) {
	    // With no stored credentials, an empty account of the requested type is created and
	    // cached.
	    accountItem = new Account(type);
	}

	if (accountItem.getType() == Account.DEFAULT_TYPE) {
	    secondaryAccount = accountItem;
	} else if (accountItem.getType() == Account.ALL_TYPE) {
	    primaryAccount = accountItem;
	}

	return accountItem.copy();
    }

    /**
     * Saves account scope token pair. 
     *
     * @param account the account instance.
     */
    public static void saveAccount(Account account) {
	// The given instance itself is cached after saving. Other types are neither saved nor cached.
	if (account.getType() == Account.DEFAULT_TYPE) {
	    ParameterStore.getInstance().saveCredentials(account);
	    secondaryAccount = account;
	} else if (account.getType() == Account.ALL_TYPE) {
	    ParameterStore.getInstance().saveCredentials(account);
	    primaryAccount = account;
	}
    }

    /**
     * Gets the user name from the effective site.
     *
     * @return the user name.
     */
    public static String getUserName() {
	return getSite().getCurrencyCode();
    }

    /**
     * Gets the effective site.
     *
     * @return the site.
     */
    public static Country getSite() {
	if (site == null) {
	    site = ParameterStore.getInstance().loadSiteAbbreviation();
	}

	// The fallback is not cached, so the store is queried again on the next call.
	if (site == null) {
	    return AppConfig.getDefaultSite();
	}

	return site;
    }

    /**
     * Sets the effective site.
     *
     * @param abbr the site.
     */
    public static void setSite(Country abbr) {
	// Compared by reference against the effective site. The session screen is reset only when the
	// site changes.
	if (abbr != getSite()) {
	    CategoryService.resetInstance();
	}

	site = abbr;
	ParameterStore.getInstance().saveSiteAbbreviation(abbr);
	ApiRequest.setSiteId(abbr.getNumericCode());
    }

    /**
     * Gets current session state.
     *
     * @return the session state.
     */
    public static UsageStatistics getState() {
    	return state;
    }

    /**
     * Gets the stored session state.
     *
     * @return the session state.
     */
    public static UsageStatistics getCurrentState() {
	return StatisticsStore.getInstance().load();
    }

    /**
     * Clears session state, removes store data. 
     *
     * @return the cleanup status.
     */
    public static boolean logout() {
	boolean result = true;
	
	// clear category data
	result = result && CategoryStore.getInstance().isReady();
	
	// the token goes even when the categories could not be deleted
	result = ParameterStore.getInstance().deleteToken(getAccount(Account.ALL_TYPE)) && result;
	primaryAccount = null;

	return result;
    }

    /**
     * Gets session id.
     *
     * @return the session id.
     */
    public static String getSessionId() {
	return sessionId;
    }

    /**
     * Sets session id.
     *
     * @param sid the session id.
     */
    public static void setSessionId(String sid) {
	sessionId = sid;
    }
}
