/*
 * A form whose only element is the given url as a text line; every command it receives is handed
 * straight to an ActionListener together with this screen.
 */
package unnamed;

public class LinkItemScreen extends ScreenForm implements CommandReceiver {

    private String url = null;
    private String buttonLabel;
    private ActionListener listener = null;

    public LinkItemScreen(String title, String text, String url, String buttonLabel) {
        super(title);
        this.url = url;
        this.buttonLabel = buttonLabel;
        addUrl();
    }

    private void addUrl() {
        TextLine urlItem = new TextLine(url);
        placeElement(urlItem, 0);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * setListener must have been called first, since listener starts out null and is used without
     * a check.
     */
    public void handleCommand(NamedValue key) {
        listener.onAction(key, this);
    }

}
