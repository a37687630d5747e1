/*
 * Keeps registration state as named properties of one PropertyStore opened in the constructor: the
 * full-version and first-start flags, trial end time, activation code, exit time and random
 * number. Each getter and setter maps onto a fixed property name, and flush asks the store to save
 * them.
 */
package unnamed;

/**
 * Data helper for "Records" data storage
 *
 */
public class SettingsStore {

    private PropertyStore store;

    public SettingsStore() {
        store = null;
        System.out.println("RMS");
        store = new PropertyStore("RegistrationProcess-mBid24");
    }

    /**
     * A property that was never set counts as not full version.
     */
    public boolean isFullVersion() {
        if (this.store.getProperty("IsFullVersion") == null) {
            return false;
        }
        boolean b = this.store.getBooleanProperty("IsFullVersion");
        return b;
    }

    public void setFullVersion(boolean aFullVersion) {
        this.store.setBooleanProperty("IsFullVersion", aFullVersion);
    }

    /**
     * A property that was never set counts as a first start, so a fresh store reports true until
     * setFirstStart(false) is stored.
     */
    public boolean isFirstStart() {
       System.out.println("property "
               + this.store.getProperty("IsFirstStart"));
        if (this.store.getProperty("IsFirstStart") == null) {
            return true;
        }

        boolean b = this.store.getBooleanProperty("IsFirstStart");
        return b;
    }

    public void setFirstStart(boolean aFirstStart) {
        this.store.setBooleanProperty("IsFirstStart", aFirstStart);
    }

    /**
     * Times are kept as whatever strings callers pass; no format is checked here.
     */
    public String getTrialPeriodEndTime() {
        return this.store.getProperty("TrialPeriodEndtime");
    }

    public void setTrialPeriodEndTime(String aTime) {
        this.store.setProperty("TrialPeriodEndtime", aTime);
    }

    public String getActivationCode() {
        return this.store.getProperty("ActivationCode");
    }

    public void setActivationCode(String anActivationCode) {
        this.store.setProperty("ActivationCode", anActivationCode);
    }

    public String getExitTime() {
        return this.store.getProperty("ExitTime");
    }

    public void setExitTime(String anExitTime) {
        this.store.setProperty("ExitTime", anExitTime);
    }

    public String getRandomNumber() {
        return this.store.getProperty("RandomNumber");
    }

    public void setRandomNumber(String aRandomNumber) {
        this.store.setProperty("RandomNumber", aRandomNumber);
    }

    /**
     * A ListingException is printed and swallowed, so callers cannot tell whether the save
     * succeeded.
     */
    public void flush() {
        try {
            this.store.saveProperties();
        } catch (ListingException ex) {
            ex.printStackTrace();
            System.out.println("SettingsStruct.flush(): Caught an exception of type <" + ex.getClass().getName() + "> while flushing to the record store <" + this.store.getStoreName() + ">  with message = " + ex.getMessage());
        }
    }
}
