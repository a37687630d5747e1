package unnamed;

/**
 * Short names for ScreenManager's canvas, key hub, soft-key menu, editor controller and styles.
 */
public class Globals {
    public static ScreenCanvas canvas = ScreenManager.canvas;
    public static CommandHandler keyHandler = ScreenManager.keyHandler;
    public static MenuController commandBar = ScreenManager.commandBar;
    public static EditorTracker editorTracker = ScreenManager.editorTracker;
    public static ComponentFactory styles = ScreenManager.styles;
}
