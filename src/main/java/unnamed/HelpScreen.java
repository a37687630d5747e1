package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Displays the help topics
 */
public class HelpScreen extends ListScreen implements CommandHandler, EventHandler {
   
   /**
    * Help entries
    */
   public HelpLookup helpContent;
   
   public UiCommand detailsCommand = new UiCommand(Messages.get("details.label"), 2);
   
   public UiCommand backCommand = new UiCommand(Messages.get("back.label"), 0);
   
   /**
    * Constructor method
    */
   public HelpScreen(ParentContainer parent) {
      super(parent, Messages.get("help.title"));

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
            setTitle(title);
         }
         // The about entry comes after all keys, so its index is getItemCount() - 1, which
         // handleCommand checks.
         setTitle(Messages.get("about.label"));

         rebuild();

         // Add the details command and make it the default one
         addCommand(detailsCommand);
         setDefaultCommand(detailsCommand);

         // Add the back command
         addMenuCommand(backCommand);
      } else {
         throw new IllegalStateException();
      }
   }
   
   // Method handles the commands generated on screen
   public void handleCommand(UiCommand command) {
      
      // Commands of type 0 close the screen
      System.out.println("EFhelp");
      // Only backCommand has count 0. Resources are released before the pop, so the screen must
      // not be shown again.
      if (command.getCount() == 0) {
         
         // Release the resources occupied by this screen
         releaseResources();
         Navigator.popScreen();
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
               version = version + Messages.get("version.label");
               version = version + " ";
               version = version + Messages.getAppProperty("MIDlet-Version");
               version = version + Messages.get("about.msg");
               version = version + " ";
               version = version + Messages.get("text.applicationCode");
               version = version + " ";
               version = version + "0106044";
               version = version + "/";
               version = version + "17";

               // Creating a message screen
               AlertScreen alert = new AlertScreen(version,
                        0);
               AppContext.dialogs.show(alert);

         } else {

            // Opens the help message of the selected key
            Navigator.pushScreen(new MessageScreen((String) helpContent.getKeys(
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
                  Messages.get("token.invalid"), 2,
                  1, new SignInResultScreen(
                           SessionManager.createRequest(MyAccountsSalFacade.ALL_TYPE)));
            AppContext.dialogs.show(alert);
         } else {
            
            // Creating a message screen
            AlertScreen alert = new AlertScreen(
                     ((ErrorInfo) event).getMessage(), 2);
            AppContext.dialogs.show(alert);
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
