package unnamed;

public class ItemDetailTask extends ObservableBase implements CommandListener
{

    private ProductInfo source;
    private ItemDetailRequest request = null;
    private Object requestThread = null;

    public ItemDetailTask(ProductInfo src)
    {
        source = src;
    }

    public void openSession(boolean withLogin)
    {
        // The request is created once and reused. The request starts only if it reports ready.
        if (request == null)
        {
            request = new ItemDetailRequest(withLogin);
            request.addObserver(this);
        }
        if (request.isFinished())
        {
            request.setWithDetails(withLogin);
            requestThread = request.startRequest(source);
        }
    }

    public void onCommand(EventSource source, Event action)
    {
        // Forwards every request event unchanged to this task's observers.
        notifyObservers(action);
    }

    public void closeSession()
    {
        if (request != null)
        {
            // The observer is removed before dispose, so no events arrive during teardown.
            request.removeObserver(this);
            RecentList.removeItem(requestThread);
            request.dispose();
            request = null;
        }
    }
}
