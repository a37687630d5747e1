/*
 * Builds the activation, info and help screens and registers itself as the listener or handler of
 * each one, so every command action is forwarded to the delegate given at construction. Each
 * create call replaces the screen remembered in its field. The exit, help and back commands are
 * created once and the same objects are attached to every screen built here.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Image;

public class CommandScreenFactory implements ActionListener {
  
  private ActionListener delegate;
  private NamedValue exitCommand;
  private NamedValue helpCommand;
  private NamedValue backCommand;
  
  private SimpleNavPage pageHolder = null;
  private ActivationCodeForm  activationForm = null;
  
  private TrialActivationScreen infoForm = null;
  private LinkItemScreen helpForm = null;
    
    /**
     * The getters return these same instances, so a delegate can compare incoming commands with
     * getExitCommand or getHelpCommand.
     */
    public CommandScreenFactory( ActionListener _delegate ) { 
      delegate = _delegate;
      exitCommand =  new NamedValue(Resources.getString("exit.label"), 2);
      helpCommand =  new NamedValue(Resources.getString("help.label"), 2);
      backCommand =  new NamedValue(Resources.getString("back.label"), 0);
    }
    
  public Widget createActivationScreen(String deviceId, String page){
    activationForm = new 
             ActivationCodeForm(Resources.getString("title.activation.screen"), "ActivationScreen", deviceId, page);

    // The OK command carries the same tag string as the form's name argument and becomes the
    // primary handle, while help and exit are added as extra handles.
    TaggedCommand okCommand =
            new TaggedCommand(Resources.getString("ok.label"),
                   1, "ActivationScreen");
    
    activationForm.setPrimaryHandle(okCommand);
    activationForm.addHandle(helpCommand);
    activationForm.addHandle(exitCommand);
    activationForm.setListener(this);
    return (Widget)activationForm;
  }
  
 
  /**
   * Unlike the activation screen, this one gets only OK and help, with no exit command, and is
   * hooked up through setHandler.
   */
  public Widget createInfoScreen( long days, String deviceId, String page){
  
   infoForm = new TrialActivationScreen(Resources.getString("title.infoScreen"), "ByAppScreen", days, deviceId, page);
            
    TaggedCommand okCommand =
            new TaggedCommand(Resources.getString("ok.label"),
                   1, "ByAppScreen");
    
    infoForm.setPrimaryHandle(okCommand);
    infoForm.addHandle(helpCommand);
    infoForm.setHandler(this);
    return (Widget) infoForm;
  }
  
  public Widget createHelpScreen(String title, String url, String label){
   helpForm = 
            new LinkItemScreen(Resources.getString("help.title"), title, url, label);
   
    helpForm.addHandle(backCommand);
    helpForm.setListener(this);
    return (Widget)helpForm;
  }
  
 
  public  void onAction(NamedValue command, Widget source) {
    System.out.println("LLL");
    // Each action is passed to the delegate unchanged, together with the widget it came from.
    delegate.onAction(command, source);
    System.out.println("LLLLLLLLL");
  }

  //==============member getters / setters ===========================
  public NamedValue getExitCommand() {
    return exitCommand;
  }

  public NamedValue getHelpCommand() {
    return helpCommand;
  }
  
  public String extractActivationCode( Widget w ){
    System.out.println("actcode01"); 
    // The widget must implement Listener; any other type throws ClassCastException here.
    Listener t = (Listener)w;
    return t.getActivationCode();
  }
  
  /**
   * The duration goes straight to Alert.setTimeout, in milliseconds. Display goes through
   * ScreenNavigator.showAlert, which needs setMIDlet to have set the display first.
   */
  public void showAlert(String title, String message, int duration, Image image){
      final Alert alert = new Alert(title);
      alert.setImage(image);
      alert.setString(message);
      
      alert.setTimeout(duration);         
      ScreenNavigator.showAlert( alert );  
  }

}
