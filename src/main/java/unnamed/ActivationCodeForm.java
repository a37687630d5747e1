/*
 * Builds a form that asks for a registration code, shows the application and device codes between
 * localized instruction texts, and reads back what the user typed. Commands from the form go to
 * the ActionListener when one is set, and otherwise to the CommandReceiver delegate.
 */
package unnamed;

public class ActivationCodeForm extends ScreenForm implements Listener, CommandReceiver
{

    private String code;
    private TextInput codeField = null;
    private ActionListener listener = null;
    private CommandReceiver delegate = null;

    public ActivationCodeForm(String title, String body, String appCode, String deviceCode)
    {
        super(title);
        code = body;
        buildLayout(appCode, deviceCode);
    }

    /**
     * Elements are stacked in call order with spacers between the groups; the TextInput is kept in
     * codeField so that getActivationCode can read it later.
     */
    private void buildLayout(String appCode, String deviceCode)
    {
        placeElement(new Spacer(10, false), 0);
        placeElement(new TextLine(Resources.getString("label.registration.code")), 0);
        placeElement(new Spacer(5, false), 0);
        codeField = new TextInput();
        placeElement(codeField, 0);
        placeElement(new Spacer(5, false), 0);
        placeElement(new TextLine(Resources.getString("text.activationA")), 0);
        placeElement(new Spacer(5, false), 0);
        placeElement(new TextLine(Resources.getString("text.applicationCode")), 0);
        placeElement(new TextLine(appCode), 0);
        placeElement(new Spacer(5, false), 0);
        placeElement(new TextLine(Resources.getString("text.registrationCode")), 0);
        placeElement(new TextLine(deviceCode), 0);
        placeElement(new Spacer(5, false), 0);
        placeElement(new TextLine(Resources.getString("text.activationB")), 0);
    }

    /**
     * Setting a listener clears the delegate, so the two never both receive commands.
     */
    public void setListener(ActionListener l)
    {
        listener = l;
        delegate = null;
    }

    /**
     * The form passes itself as the command's context; with neither target set, the command is
     * dropped.
     */
    public void handleCommand(NamedValue cmd)
    {
        if (listener != null)
        {
            listener.onAction(cmd, this);
        }
        else if (delegate != null)
        {
            delegate.handleCommand(cmd);
        }
    }

    public String getActivationCode()
    {
        System.out.println("ddddddd");
        return codeField.getText();
    }
}
