package unnamed;

public class SessionTask extends ObservableBase implements CommandListener
{

    private ProductInfo source;
    private ItemDetailRequest session = null;
    private Object resource = null;

    public SessionTask(ProductInfo src)
    {
        source = src;
    }

    public void openSession(boolean withLogin)
    {
        // The session is created once and reused. The request starts only if it reports ready.
        if (session == null)
        {
            session = new ItemDetailRequest(withLogin);
            session.addObserver(this);
        }
        if (session.isFinished())
        {
            session.setWithDetails(withLogin);
            resource = session.startRequest(source);
        }
    }

    public void onCommand(EventSource source, Event action)
    {
        // Forwards every session event unchanged to this task's observers.
        notifyObservers(action);
    }

    public void closeSession()
    {
        if (session != null)
        {
            // The observer is removed before dispose, so no events arrive during teardown.
            session.removeObserver(this);
            RecentList.removeItem(resource);
            session.dispose();
            session = null;
        }
    }
}
