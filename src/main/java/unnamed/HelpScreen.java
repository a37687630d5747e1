package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Displays the help topics
 */
public class HelpScreen extends ListScreen implements CommandReceiver, CommandListener {
   
   /**
    * Help entries
    */
   public HelpLookup helpContent;
   
   public NamedValue detailsCommand = new NamedValue(Resources.getString("details.label"), 2);
   
   public NamedValue backCommand = new NamedValue(Resources.getString("back.label"), 0);
   
   /**
    * Constructor method
    */
   public HelpScreen(ScrollScreen parent) {
      super(parent, Resources.getString("help.title"));

      // Loads the help entries
      helpContent = new HelpLookup();
      // The lookup is reset before its keys are read. Without keys the screen cannot be built, and
      // a null key list throws IllegalStateException.
      helpContent.reset();
      final Vector v = helpContent.getKeys();
      if (v != null) {
         final Enumeration e = v.elements();
         String title = null;

         // One list entry for each help key
         while (e.hasMoreElements()) {
            title = (String) e.nextElement();
            // List positions follow the key positions in helpContent. handleCommand uses the same
            // index for keys and values.
            addRow(title);
         }
         // The about entry comes after all keys, so its index is getItemCount() - 1, which
         // handleCommand checks.
         addRow(Resources.getString("about.label"));

         rebuild();

         // Add the details command and make it the default one
         setPrimaryHandle(detailsCommand);
         setSecondaryHandle(detailsCommand);

         // Add the back command
         addHandle(backCommand);
      } else {
         throw new IllegalStateException();
      }
   }
   
   // Method handles the commands generated on screen
   public void handleCommand(NamedValue command) {
      
      // Commands of type 0 close the screen
      System.out.println("EFhelp");
      // Only backCommand has count 0. Resources are released before the pop, so the screen must
      // not be shown again.
      if (command.getCount() == 0) {
         
         // Release the resources occupied by this screen
         releaseResources();
         ScreenNavigator.popScreen();
         return;
      }
      
      // Action if details command is used
      if (command == detailsCommand) {
         
         // The last entry shows the version details,
         // the others open the help text of their key
         if (getSelectedIndex() == getItemCount() - 1) {
               

               // Dialog for version number of application
               String version = "";
               // Builds the about text from the version label, the MIDlet-Version property, the
               // about message, the application code label and the fixed values as written.
               version = version + Resources.getString("version.label");
               version = version + " ";
               version = version + Resources.getAppProperty("MIDlet-Version");
               version = version + Resources.getString("about.msg");
               version = version + " ";
               version = version + Resources.getString("text.applicationCode");
               version = version + " ";
               version = version + "0106044";
               version = version + "/";
               version = version + "17";

               // Creating a message screen
               MessageItem alert = new MessageItem(version,
                        0);
               AppContext.alerts.enqueue(alert);

         } else {

            // Opens the help message of the selected key
            ScreenNavigator.pushScreen(new HelpDetailsScreen((String) helpContent.getKeys(
                     ).elementAt(getSelectedIndex()),
                     (String) helpContent.getValues(
                     ).elementAt(getSelectedIndex())));
         }
         return;
      }
   }
   
   // Method receives the events sent to this screen
   public void onCommand(EventSource pane, Event event) {
      
      // Error events
      if (event instanceof ErrorInfo) {
         ErrorInfo error = (ErrorInfo) event;
         
         // An invalid token offers to sign in again
         if ((error instanceof KeyEntry)
                  && ((KeyEntry) error).isEnabled()) {
            
            // An enabled KeyEntry error offers to sign in again, using a request for all account
            // types. Every other error is only shown.
            ActionAlert alert = new ActionAlert(
                  Resources.getString("token.invalid"), 2,
                  1, new SignInResultScreen(
                           SessionManager.getAccount(Account.ALL_TYPE)));
            AppContext.alerts.enqueue(alert);
         } else {
            
            // Creating a message screen
            MessageItem alert = new MessageItem(
                     ((ErrorInfo) event).getMessage(), 2);
            AppContext.alerts.enqueue(alert);
         }
      }
   }
   
   // This method will be called when the screen is no more in use
   public void releaseResources() {
      
      // Resetting the acquired resource
      detailsCommand = null;
      // The commands are dropped and the screen is destroyed, so this runs only right before
      // popping.
      backCommand = null;
      destroy();
   }
}
