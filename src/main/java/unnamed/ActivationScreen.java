/*
 * Shows an activation form with a registration-code input and several text lines, and answers its
 * back, help and OK commands. handleCommand matches a command by identity against the three
 * command objects this screen holds. Back clears the screen and pops it. Help pushes a help screen
 * whose back press returns through onAction. OK hands the command to the ActivationController
 * singleton, and once that reports activation, navigation resets to the root and the public form
 * field is told, so that field must be set before OK can succeed.
 */
package unnamed;

public class ActivationScreen extends ScreenForm implements Listener, CommandReceiver, ActionListener {
   private String applicationCode;
   private TextInput codeField;
   /**
    * Set from outside after construction; handleCommand calls onActivation on it after a
    * successful activation.
    */
   public PersonalizeMenu form;
   public NamedValue backCommand;
   public NamedValue helpCommand;
   public TaggedCommand okCommand;

   /**
    * The constructor builds the whole layout, so codeField is set before getActivationCode can be
    * reached.
    */
   public ActivationScreen(String title, String appCode, String applicationName, String regCode) {
      super(title);
      this.codeField = null;
      this.form = null;
      this.backCommand = new NamedValue(Resources.getString("back.label"), 0);
      this.helpCommand = new NamedValue(Resources.getString("help.label"), 2);
      this.okCommand = new TaggedCommand(Resources.getString("ok.label"), 1, "ActivationScreen");
      this.applicationCode = appCode;
      this.buildForm(applicationName, regCode);
   }

   private void buildForm(String applicationName, String regCode) {
      this.placeElement(new Spacer(10, false), 0);
      this.placeElement(new TextLine(Resources.getString("label.registration.code")), 0);
      this.placeElement(new Spacer(5, false), 0);
      this.codeField = new TextInput();
      this.placeElement(this.codeField, 0);
      this.placeElement(new Spacer(5, false), 0);
      this.placeElement(new TextLine(Resources.getString("text.activationA")), 0);
      this.placeElement(new Spacer(5, false), 0);
      this.placeElement(new TextLine(Resources.getString("text.applicationCode")), 0);
      this.placeElement(new TextLine(applicationName), 0);
      this.placeElement(new Spacer(5, false), 0);
      this.placeElement(new TextLine(Resources.getString("text.registrationCode")), 0);
      this.placeElement(new TextLine(regCode), 0);
      this.placeElement(new Spacer(5, false), 0);
      this.placeElement(new TextLine(Resources.getString("text.activationB")), 0);
      this.setPrimaryHandle(this.okCommand);
      this.addHandle(this.helpCommand);
      this.addHandle(this.backCommand);
   }

   public void handleCommand(NamedValue cmd) {
      if(cmd == this.backCommand) {
         // Nulls the three commands so none of the identity checks in handleCommand can match
         // again, and clears the elements, before the screen is popped.
         this.clearCommands();
         ScreenNavigator.popScreen();
      } else if(cmd == this.helpCommand) {
         LinkItemScreen hf = new LinkItemScreen(Resources.getString("help.title"), Resources.getString("title.activation.screen"), ActivationController.getInstance().getHelpText(), "");
         // The help screen reuses this screen's back command as its primary handle, and with this
         // screen as listener its back press lands in onAction, which pops it.
         hf.setPrimaryHandle(this.backCommand);
         hf.setListener(this);
         ScreenNavigator.pushScreen(hf);
      } else if(cmd == this.okCommand) {
         ActivationController.getInstance().onAction(cmd, this);
         if(ActivationController.getInstance().isActivated()) {
            System.out.println("ExFormActivation ");
            ScreenNavigator.resetToRoot();
            this.form.onActivation();
         }
      }

   }

   /**
    * Pops only a LinkItemScreen that answers with this screen's back command; any other pair is
    * ignored.
    */
   public void onAction(NamedValue cmd, Widget screen) {
      if(screen instanceof LinkItemScreen && cmd == this.backCommand) {
         ScreenNavigator.popScreen();
      }

   }

   public String getActivationCode() {
      System.out.println("ddddddd");
      return this.codeField.getText();
   }

   public void clearCommands() {
      this.backCommand = null;
      this.helpCommand = null;
      this.okCommand = null;
      this.clearElements();
   }
}
