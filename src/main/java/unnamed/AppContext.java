package unnamed;

/**
 * Short names for ScreenManager's alerts and styles.
 */
public class AppContext {
    public static GuiAlertManager dialogs = ScreenManager.screenState;
    public static ComponentFactory styles = ScreenManager.paramState;
}
