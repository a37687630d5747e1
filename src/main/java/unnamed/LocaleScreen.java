/*
 * Lists every site from Country.getSiteOrder() beneath a label naming the current site. Select
 * stores the chosen site in SessionManager and enqueues a confirmation alert, help pushes a help
 * screen, and back releases the handles and pops this screen.
 */
package unnamed;

public class LocaleScreen extends ListScreen implements CommandReceiver {

    private MessageLabel messageLabel;
    public NamedValue backButton = new NamedValue(Resources.getString("back.label"), 0);
    public NamedValue helpButton = new NamedValue(Resources.getString("help.label"), 2);
    public NamedValue selectButton = new NamedValue(Resources.getString("select.label"), 2);

    public LocaleScreen(ScrollScreen parent) {
        super(parent, Resources.getString("localize.title"));
        Country[] countries = Country.getSiteOrder();
        Country currentCountry = SessionManager.getSite();
        messageLabel = new MessageLabel(Resources.getString("site.change.msg") + currentCountry.getSiteName());
        addElement(messageLabel);
        // Rows follow the same array order that handleCommand indexes again with getSelectedIndex,
        // so row i is site i.
        for(int i = 0; i < countries.length; i++) {
            addRow(countries[i].getSiteName());
        }

        rebuild();
        addHandle(backButton);
        addHandle(helpButton);
        // Select is both the primary and the secondary handle, so either soft key picks the
        // highlighted row.
        setSecondaryHandle(selectButton);
        setPrimaryHandle(selectButton);
    }

    public void handleCommand(NamedValue key) {
         System.out.println("ELlocale");
         // A count of 0 marks the back handle: backButton is built with 0, while help and select
         // use 2.
         if(key.getCount() == 0) {
             releaseFields();
             ScreenNavigator.popScreen();
         } else if(key == helpButton) {
             String title2 = Resources.getString("localize.title");
             String msg = new HelpLookup().lookup("help.local");
             ScreenNavigator.pushScreen(new HelpDetailsScreen(title2, msg));
         } else if(key == selectButton) {
             // Re-reads the site order instead of keeping the array, relying on it being unchanged
             // since the constructor built the rows.
             Country currentCountry = Country.getSiteOrder()[getSelectedIndex()];
             SessionManager.setSite(currentCountry);
             ActionAlert alert = new ActionAlert(Resources.getString("site.change.msg") + currentCountry.getSiteName(), 0, 0, null);
             ScreenManager.alerts.enqueue(alert);
         }
    }

    /**
     * After this the handles are null, so the identity checks in handleCommand match nothing.
     */
    public void releaseFields() {
        selectButton = null;
        backButton = null;
        helpButton = null;
		destroy();
    }

}
