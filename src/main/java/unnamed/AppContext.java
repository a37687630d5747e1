package unnamed;

/**
 * Short names for ScreenManager's alerts and styles.
 */
public class AppContext {
    public static GuiAlertManager alerts = ScreenManager.alerts;
    public static ComponentFactory styles = ScreenManager.styles;
}
