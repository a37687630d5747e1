/*
 * A lazily created singleton that starts a registration request with a token and relays the
 * request's events to its own observers. A static lock object kept in RecentList stops repeated
 * logins from starting overlapping requests. A successful result stores the trimmed account
 * description, sets the API site id and records the session start. A close after login, or any
 * error, swaps in a fresh lock so a later login can start again. logout detaches from the request
 * and closes it.
 */
package unnamed;

import java.util.Date;

public class RegistrationTask extends ObservableBase implements CommandListener {

    private RegistrationRequest request;
    private boolean loggedIn = false;
    private String token = null;

    private static RegistrationTask instance = null;
    /**
     * The lock is static, so every use of the singleton shares this in-flight marker.
     */
    private static Object lock = new Object();

    private RegistrationTask() {}

    /**
     * The method is synchronized on the class, so concurrent first calls still create a single
     * instance.
     */
    public synchronized static RegistrationTask getInstance() {
        if (instance == null) {
            instance = new RegistrationTask();
        }
        return instance;
    }

    public synchronized void login(String token) {
        this.token = token;

        // The request is created once and reused until logout clears it, so the observer is added
        // only once.
        if (request == null) {
            request = new RegistrationRequest();
            request.addObserver(this);
        }

        // While lock is in RecentList, a registration is in flight and repeated logins start none.
        // The object returned by startRegistration becomes the new lock.
        if (!RecentList.containsItem(lock)) {
            lock = request.startRegistration(this.token);
            RecentList.addItem(lock);
        }
    }

    public void onCommand(EventSource eventsource, Event event) {
        Account item;

        if (event instanceof BoolStringPair) {
            BoolStringPair pair = (BoolStringPair)event;

            // A false result changes no state here, but the event is still forwarded below.
            if (pair.getBoolean()) {
                loggedIn = true;

                item = SessionManager.getAccount(Account.DEFAULT_TYPE);
                item.setDescription(pair.getString().trim());

                SessionManager.saveAccount(item);
                ApiRequest.setSiteId(SessionManager.getSite().getNumericCode());

                // login point
                SessionManager.getState().setLastSessionStart(new Date());
            }

        } else if (event instanceof CloseMessage) {

            // A close releases the lock only after a successful login. After a close without one,
            // the lock stays in RecentList and later logins start nothing.
            if (loggedIn) releaseLock();

        } else if (event instanceof ErrorInfo) {

            releaseLock();
        }

        // Every event, handled or not, reaches this object's observers after the local updates.
        notifyObservers(event);
    }

    public void releaseLock() {
        // The lock is removed before it is replaced; otherwise the old object would stay in
        // RecentList.
        RecentList.removeItem(lock);
        // A fresh object is not in RecentList, so the next login starts a new registration.
        lock = new Object();
    }

    public void logout() {
        if (request != null) {
            request.removeObserver(this);
            // The lock leaves RecentList but is not replaced. Since it is no longer listed, the
            // next login creates a new request and starts a registration.
            RecentList.removeItem(lock);
            request.close();
            request = null;
        }
    }
}
