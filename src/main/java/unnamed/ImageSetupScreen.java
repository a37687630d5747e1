/*
 * Lets the user choose between original and downsized images and stores the choice in
 * AppConfig.originalImages. The constructor builds a two-item list preselected from the current
 * setting, and handleCommand saves on OK, leaves on back, or opens help.
 */
package unnamed;

public class ImageSetupScreen extends ScreenForm implements CommandReceiver{
  private NamedValue backCommand = new NamedValue(Resources.getString("back.label"), 0);
  private NamedValue helpCommand = new NamedValue(Resources.getString("help.label"), 2);
  private NamedValue okCommand = new NamedValue(Resources.getString("ok.label"), 2);
  
  private ItemList sizeChoice = null;
  
  public ImageSetupScreen() {
    super(Resources.getString("image.setup.title"));
    
    sizeChoice = new ItemList(this);
    sizeChoice.addItem(Resources.getString("image.original"));
    sizeChoice.addItem(Resources.getString("image.downsize")); 
    // Option 0 maps to originalImages true and option 1 to false, the same mapping OK writes back.
    sizeChoice.selectIndex(AppConfig.originalImages ? 0 : 1);
    placeElement(sizeChoice, 0);
    
    setSecondaryHandle(okCommand);
    setPrimaryHandle(okCommand);
    addHandle(backCommand);
    addHandle(helpCommand);
  }

  public void handleCommand(NamedValue command) {
    System.out.println("EFImageSetup");
    
    // Any command reporting a count of 0 closes the screen without saving, dropping the list
    // reference first.
    if (command.getCount()==0) { 
      sizeChoice = null;
      ScreenNavigator.popScreen();
      
    } else if (command==okCommand) {
    
      // A focused index other than 0 or 1 leaves the setting as it was.
      switch(sizeChoice.getFocusedIndex()) {
      case 0: AppConfig.originalImages = true; break;
      case 1: AppConfig.originalImages = false; break;
      default: break;
      }
      sizeChoice = null;
      ScreenNavigator.popScreen();
      
    }
    
    // Help is tested outside the chain above, so it pushes a help screen on top without closing
    // this one.
    if (command==helpCommand) {
      String helpTitle = Resources.getString("image.setup.title");
      String helpText = new HelpLookup().lookup("help.img.setup");
      ScreenNavigator.pushScreen(new HelpDetailsScreen(helpTitle, helpText));
    }
  }
   
}
