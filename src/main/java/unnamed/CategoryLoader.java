/*
 * Requests the category list on its own thread and parses the reply into Category objects for its
 * observers.
 */
package unnamed;

import java.io.IOException;

/**
 * Loads the site's categories (request 1) and fires them as an EntryList.
 */
public class CategoryLoader extends ApiRequest {
    private int flag = 0;

    public CategoryLoader() {
        requestId = 1;
        payloadLength = 1;
    }

    public Object startThread(int flag) {
        this.flag = flag;
        Thread request = new Thread(this);
        // Registered before start so the parse loop in onResponse sees its thread; removing it
        // from RecentList ends that loop.
        RecentList.addItem(request);
        request.start();
        return request;
    }

    public String buildBody() throws ParseException {
        // A flag of 0 gives the body <0>.
        return "<" + flag + ">";
    }

    /**
     * The reply is the count, then an id and a name for each category.
     */
    public void onResponse(XmlReader reader) throws IOException {
        Category[] categories = null;
        int field = 0;
        int event = reader.getEventType();
        while (event != 1 && event != 0 && RecentList.containsItem(Thread.currentThread())) {
            if (event == 3) {
                String text = reader.getText().trim();
                // The first text sets the array size; after it, even fields give an id and odd
                // fields the name of the same entry: texts 2, 10, Books, 11, Music fill index 0
                // with 10 and Books and index 1 with 11 and Music.
                if (categories == null) {
                    categories = new Category[Integer.parseInt(text)];
                } else if (field % 2 == 0) {
                    categories[field / 2] = new Category(null, Integer.parseInt(text));
                    field++;
                } else {
                    categories[field / 2].setName(text);
                    field++;
                }
            }
            event = reader.next();
        }
        // Observers hear only of a reply parsed up to event 1 after a count was read.
        if (event == 1 && categories != null) {
            notifyObservers(new EntryList(categories));
        }
    }
}
