/*
 * Shows the categories of a CategoryPane and starts the pane with this screen as receiver. The
 * pane answers through onLoaded, which rebuilds the rows, or onFailed, which closes with the
 * error. Every exit goes through close, which stops the pane, tells the listener, destroys the
 * screen and pops it.
 */
package unnamed;

/**
 * The category choice: Select hands the chosen category to the listener as a ValueHolder, Back a
 * CloseMessage; either closes the screen.
 */
public class PaneScreen extends ListScreen implements CommandReceiver, EventSource {
    private CategoryPane pane;
    /**
     * Holds one listener; a second addListener replaces the first. It must be set before the
     * screen closes, because close calls it with no null check.
     */
    private CommandListener listener = null;
    private NamedValue selectCommand = new NamedValue(Resources.getString("select.label"), 2);
    private NamedValue backCommand = new NamedValue(Resources.getString("back.label"), 0);

    public PaneScreen(CategoryPane pane) {
        super(pane, Resources.getString("select.category"));
        this.pane = pane;
        rebuild();
        setPrimaryHandle(selectCommand);
        setSecondaryHandle(selectCommand);
        addHandle(backCommand);
        pane.start(this);
    }

    public void addListener(CommandListener listener) {
        this.listener = listener;
    }

    public void onLoaded() {
        rebuild();
    }

    public void onFailed(Event error) {
        close(error);
    }

    public void handleCommand(NamedValue command) {
        // Compared by identity, so every command other than selectCommand, backCommand included,
        // closes with a CloseMessage.
        if (command == selectCommand) {
            close(new ValueHolder(pane.getCategory(getSelectedIndex())));
        } else {
            close(new CloseMessage());
        }
    }

    private void close(Event event) {
        // The pane is stopped before the listener hears the result and before the screen leaves
        // the stack.
        pane.stop();
        listener.onCommand(this, event);
        destroy();
        ScreenNavigator.popScreen();
    }
}
