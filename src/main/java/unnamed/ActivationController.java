/*
 * Runs the licence check at start and handles the commands of the screens it shows. start returns
 * at once for the full version, sets up the trial end time and device number on the first run,
 * then shows the activation or info screen. onAction compares an entered code with the key
 * TrialManager derives from the device number and application code. settings comes from the trial
 * manager, and each write here is followed by trial.flushStorage.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Alert;

/**
 * The licence check. A first start begins a ten-day trial; a start within the trial shows the days
 * left and goes on after OK; after the trial only the activation code that belongs to the
 * registration code goes on. Activated, it shows nothing.
 */
public class ActivationController implements ActionListener {
    private static final String APPLICATION_CODE = "0106044";
    /**
     * Set by the constructor, so getInstance returns null until a controller is built, and the
     * latest one after that.
     */
    private static ActivationController instance = null;
    private AppListener listener;
    private TrialManager trial = new TrialManager();
    private SettingsStore settings = trial.getStorage();
    private CommandScreenFactory factory = new CommandScreenFactory(this);
    // the info or activation screen, shown again when its help closes
    private Widget notice = null;

    public ActivationController(AppListener listener) {
        this.listener = listener;
        instance = this;
    }

    public static ActivationController getInstance() {
        return instance;
    }

    public void start() {
        // Called before the activation check, so it runs on every start, full version or not.
        trial.markStart();
        if (isActivated()) {
            return;
        }
        if (settings.isFirstStart() || settings.getRandomNumber() == null) {
            settings.setTrialPeriodEndTime(trial.getExpiryString());
            // The mask clears the sign bit, so the stored number is never negative: a nextInt of
            // -5 is stored as 2147483643.
            settings.setRandomNumber(String.valueOf(new Random().nextInt() & 0x7FFFFFFF));
            settings.setFirstStart(false);
            trial.flushStorage();
        }
        // The end time is kept as a decimal string, and parseLong throws NumberFormatException if
        // the stored value is not one.
        long end = Long.parseLong(settings.getTrialPeriodEndTime());
        if (trial.isStartedAfter(end)) {
            notice = factory.createActivationScreen(APPLICATION_CODE, getDeviceId());
        } else {
            notice = factory.createInfoScreen(trial.daysSince(end), APPLICATION_CODE, getDeviceId());
        }
        listener.showNotice(notice);
    }

    /**
     * True for the full version.
     */
    public boolean isActivated() {
        return settings.isFullVersion();
    }

    public boolean isTimeRecorded() {
        return isActivated();
    }

    public String getDeviceId() {
        return settings.getRandomNumber();
    }

    public String getHelpText() {
        return Resources.getString("text.helpActivationA");
    }

    public void saveState() {
        settings.setExitTime(String.valueOf(System.currentTimeMillis()));
        trial.flushStorage();
    }

    public void onAction(NamedValue command, Widget source) {
        // Commands without a tag get an empty string, so the equals checks below need no null
        // test.
        String tag = command instanceof TaggedCommand ? ((TaggedCommand) command).getTag() : "";
        if (tag.equals("ActivationScreen")) {
            String code = factory.extractActivationCode(source);
            if (code.equals(trial.generateKey(getDeviceId(), APPLICATION_CODE))) {
                settings.setFullVersion(true);
                settings.setActivationCode(code);
                trial.flushStorage();
                factory.showAlert(Resources.getString("title.activation.screen"), Resources.getString("text.applicationActivated"), 3000, trial.loadIcon(1));
                // Only an activation from the screen that start showed goes on with the start;
                // from any other source only the alert appears.
                if (source == notice) {
                    listener.startTask();
                }
            } else {
                factory.showAlert(Resources.getString("title.activation.screen"), Resources.getString("text.wrongCode"), Alert.FOREVER, trial.loadIcon(0));
            }
        } else if (tag.equals("ByAppScreen")) {
            listener.startTask();
        } else if (command == factory.getExitCommand()) {
            ((Application) ScreenNavigator.getMIDlet()).shutdown();
        } else if (command == factory.getHelpCommand()) {
            listener.showNotice(factory.createHelpScreen(Resources.getString("title.activation.screen"), getHelpText(), ""));
        } else {
            // Any other command shows the start-up screen again.
            listener.showNotice(notice);
        }
    }
}
