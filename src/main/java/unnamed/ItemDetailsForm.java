/*
 * Screen showing one product's label and description, with Back and Help commands. The constructor
 * puts "-" or "?" in place of missing fields and places the title above the description.
 * handleCommand either closes and pops this screen or pushes a help screen whose text HelpLookup
 * finds under "help.item.details".
 */
package unnamed;

public class ItemDetailsForm extends ScreenForm implements CommandReceiver {

    public NamedValue backCommand = new NamedValue(Resources.getString("back.label"), 0);
    public NamedValue helpCommand = new NamedValue(Resources.getString("help.label"), 2);

    private TextLine itemDescription = null;

    public ItemDetailsForm(ProductInfo bean) {
        super(Resources.getString("item.details.title"));

        // A null bean is rejected at once instead of producing an empty screen.
        if (bean == null) {
            throw new IllegalStateException("Invalid item bean ");
        }

        String itemName = bean.getLabel();
        String itemDesc = bean.getDescription();
        if (itemName == null) {
            itemName = "-";
        }
        if (itemDesc == null) {
            itemDesc = "?";
        }

        IconTextItem title = new IconTextItem(itemName);
        if (itemDesc != null) {
            itemDescription = new TextLine(itemDesc);
        }
        setPrimaryHandle(helpCommand);
        addHandle(backCommand);
        placeElement(title, 0);

        if (itemDesc != null) {
            placeElement(itemDescription, 0);
        }
    }

    public void handleCommand(NamedValue command) {
System.out.println("EFitemdet");
        // A command with count 0 ends this screen: close() drops its references and destroys the
        // form before the navigator pops it.
        if (command.getCount() == 0) {
            close();
            ScreenNavigator.popScreen();
        } else if (command == helpCommand) {
            String aTitle = Resources.getString("item.details.title");
            String aText = (new HelpLookup()).lookup("help.item.details");
            ScreenNavigator.pushScreen(new HelpDetailsScreen(aTitle, aText));
        }
    }

    /**
     * Drops the commands and the content; release() stays the down key.
     */
    public void close() {
        helpCommand = null;
        backCommand = null;
        itemDescription = null;

        destroy();
    }
}
