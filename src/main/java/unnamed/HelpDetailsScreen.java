/*
 * Builds a form that shows the given text as one TextLine at position 0, with Back as its primary
 * command.
 */
package unnamed;

/**
 * Shows a help text; Back closes it.
 */
public class HelpDetailsScreen extends ScreenForm implements CommandReceiver {
    private NamedValue backCommand = new NamedValue(Resources.getString("back.label"), 0);

    public HelpDetailsScreen(String title, String text) {
        super(title);
        placeElement(new TextLine(text), 0);
        setPrimaryHandle(backCommand);
    }

    /**
     * The command is not checked, so any command closes the screen: the form is destroyed first,
     * then popped.
     */
    public void handleCommand(NamedValue command) {
        destroy();
        ScreenNavigator.popScreen();
    }
}
