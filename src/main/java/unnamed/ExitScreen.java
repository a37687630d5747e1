/*
 * Confirmation screen that shows the exit question with a single Exit command; choosing it shuts
 * the application down through the running MIDlet.
 */
package unnamed;

public class ExitScreen extends ScreenForm implements CommandReceiver {
    public NamedValue exitCommand = new NamedValue(Resources.getString("exit.label"), 2);

    public ExitScreen() {
        super(Resources.getString("exit.label"));
        TextLine questionComp = new TextLine(Resources.getString("out.msg"));
        this.placeElement(questionComp, 0);
        this.addHandle(this.exitCommand);
    }

    /**
     * Logs a marker line, then acts only when the command is this screen's own exitCommand
     * instance.
     */
    public void handleCommand(NamedValue command) {
        System.out.println("EOut");
        if (command == this.exitCommand) {
            ((Application) ScreenNavigator.getMIDlet()).shutdown();
        }

    }
}
