/*
 * Shows a settings list whose rows open the locale screen, image setup, activation, a
 * validity-check message and profile deletion. The activation row appears only when no activation
 * time is recorded, so rows after the first two are found by counting back from the end.
 * handleCommand dispatches the back, select and help commands. onShow calls logout and queues a
 * message saying whether it succeeded, and onActivation selects the activation row.
 */
package unnamed;

public class PersonalizeMenu extends ListScreen implements CommandReceiver, ScreenListener{

  public NamedValue selectCommand = null;
  public NamedValue backCommand = null;
  public NamedValue helpCommand = null;
  
  public PersonalizeMenu(ScrollScreen parent) {
    super(parent, Resources.getString("personalize.title"));
   
    selectCommand =  new NamedValue(Resources.getString("select.label"), 2);

    backCommand =  new NamedValue(Resources.getString("back.label"), 0);
    helpCommand =  new NamedValue(Resources.getString("help.label"), 2);

    addRow(Resources.getString("localize.title"));
    addRow(Resources.getString("image.setup.title"));
    // With the activation row there are five rows, and the last three sit at indices 2, 3 and 4.
    // Without it there are four, and count-3 = 1 is caught by the image setup test first, so the
    // activation branch is not reached.
    if(!ActivationController.getInstance().isTimeRecorded()){
      addRow(Resources.getString("title.activation.screen"));
    }
    addRow(Resources.getString("check.validity.title"));

    addRow(Resources.getString("clear.cache.label"));

    rebuild();
    setPrimaryHandle(selectCommand);
    // Both the primary and the secondary handle fire the same select command.
    setSecondaryHandle(selectCommand);
    addHandle(backCommand);
    addHandle(helpCommand);    
    
  } 
  
  public  void handleCommand(NamedValue command) {
System.out.println("ELpers"); 
    // This test runs before the identity checks. The back command was built with count 0 and
    // select and help with 2, so any zero-count command disposes the commands and pops the screen.
    if(command.getCount() == 0) {
        disposeCommands();
      ScreenNavigator.popScreen();
    } else if(command == selectCommand) { 
                       
      if(getSelectedIndex() == 0){                        
        ResultsModel model = new ResultsModel();
        ScreenNavigator.pushScreen(
                           new LocaleScreen(model));
      }
      else if(getSelectedIndex() == 1){
        ScreenNavigator.pushScreen(new ImageSetupScreen() );
      }
      else if(getSelectedIndex() ==getItemCount() - 3){
        // The page argument is a fixed string, and the screen's form field is pointed at this
        // menu.
        ActivationScreen screen = new ActivationScreen(Resources.getString("title.activation.screen"), 
                           "ActivationScreen", "0106044", ActivationController.getInstance().getDeviceId());
        screen.form = this;
        ScreenNavigator.pushScreen(screen);
      }
      else if(getSelectedIndex() ==getItemCount() - 2){     
      MessageItem msgForm =  new MessageItem(Resources.getString("check.valid.msg")+" "+
      SessionManager.getSessionId(), 0 );
      ScreenManager.alerts.enqueue( msgForm );
      }
      else if(getSelectedIndex() ==getItemCount() - 1){ 
         // delete the persisted user profile
          boolean loggedIn = SessionManager.isLoggedIn();
          // When logged in, a MenuActionItem holding this menu is queued; otherwise only a
          // no-profile message is queued.
          if(loggedIn){
            MenuActionItem alert = 
            new MenuActionItem(Resources.getString("ebayuser.delete.msg"),
                this, 1);
            ScreenManager.alerts.enqueue(alert);
          }
          else{
            MessageItem msgForm =  new MessageItem(Resources.getString("no.profile"),
                                                    0 );
            ScreenManager.alerts.enqueue( msgForm );
          }
      }      
            
    }
    else if(command == helpCommand) {    
     String title =Resources.getString("personalize.title");
     String message = new HelpLookup().lookup("help.setup");
     ScreenNavigator.pushScreen(new HelpDetailsScreen(title, message));     
    }

  }
  
  public void onShow(){
    // delete the persisted user profile
    boolean deleted = SessionManager.logout();
    // On success, MyEbayMenu.needsReload is set as well as the message being queued; success and
    // failure queue messages built with 0 and 2 respectively.
    if(deleted){  
      MessageItem msgForm =  new MessageItem(Resources.getString("ebayuser.deleted.msg"),
                                             0 );
      ScreenManager.alerts.enqueue( msgForm );
      MyEbayMenu.needsReload = true;
    }
    else{
      MessageItem msgForm =  new MessageItem(Resources.getString("ebayuser.notdeleted.msg"),
                                              2 );
      ScreenManager.alerts.enqueue( msgForm );
    }  
  }
  public void onHide(){
  }

  public void onActivation(){
  System.out.println("onActivation1 ");
     // This uses the same count-3 position that handleCommand tests for the activation row.
     selectIndex(getItemCount() - 3);
System.out.println("onActivation2 ");
  }
  
  //===============disposal method====================================
  public void disposeCommands() {
    // After this, handleCommand no longer matches the select or help branches for the old command
    // objects, and clearItems empties the rows.
    selectCommand = null;
    backCommand = null;
    helpCommand = null;
    clearItems();
  }
}
