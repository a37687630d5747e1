package unnamed;

/**
 * This screen shows the days left in the trial, activation instructions and both codes, separated
 * by spacers.
 */
public class TrialActivationScreen extends ScreenForm implements CommandReceiver
{

    private String productCode;
    private ActionListener handler = null;

    /**
     * Creates a trialScreen
     * @param title title of the screen that will be displayed to users
     */
    public TrialActivationScreen(String title, String code, long days, String applicationCode, String registrationCode)
    {
        super(title);
        this.productCode = code;
        buildLayout(days, applicationCode, registrationCode);
    }

    /**
     * Elements appear in the order they are placed, so the spacers must stay between the texts
     * they separate.
     */
    private void buildLayout(long days, String applicationCode, String registrationCode)
    {
        TextLine item;
        Spacer s;
        s = new Spacer(10, false);
        placeElement(s, 0);
        // First, displays text warning for how many days is left
        item = new TextLine(trialText(days));
        placeElement(item, 0);
        // Displays a few more spaces here ..
        s = new Spacer(5, false);
        placeElement(s, 0);

        // Activation instructions
        item = new TextLine(Resources.getString("text.activationA"));
        placeElement(item, 0);
        // Displays a few more spaces here ..
        s = new Spacer(5, false);
        placeElement(s, 0);
        // Application code value
        item = new TextLine(Resources.getString("text.applicationCode"));
        placeElement(item, 0);

        item = new TextLine(applicationCode);
        placeElement(item, 0);

        // Displays a few more spaces here ..
        s = new Spacer(5, false);
        placeElement(s, 0);

        // Registration code value
        item = new TextLine(Resources.getString("text.registrationCode"));
        placeElement(item, 0);

        item = new TextLine(registrationCode);
        placeElement(item, 0);

        // Displays a few more spaces here ..
        s = new Spacer(5, false);
        placeElement(s, 0);

        item = new TextLine(Resources.getString("text.activationB"));
        placeElement(item, 0);
    }

    /* This function is called to set the listener that handles
     * the commands of this screen
     */
    public void setHandler(ActionListener handler)
    {
        // handleCommand calls the handler directly, so this must be called before any command
        // arrives.
        this.handler = handler;
    }
    
    /* This function handles the command buttons of this screen
     * @param command command button that was pressed
     */
    public void handleCommand(NamedValue command)
    {
        /* Hand the command and this screen over to the handler */
        handler.onAction(command, this);
    }

    /**
     * More than one day gets the first ending. For example, 3 gives the start text, "3", then
     * end1. Exactly 1 gets end2, and 0 or a negative count gets the generic warning with no
     * number.
     */
    private String trialText(long days)
    {
        if (days > 1)
        {
            return Resources.getString("text.trialWarningStart")+days+
                    Resources.getString("text.trialWarningEnd1");
        }
        else if (days == 1)
        {
            return Resources.getString("text.trialWarningStart")+days+
                    Resources.getString("text.trialWarningEnd2");
        }
        return Resources.getString("text.trialWarning");
    }
}
