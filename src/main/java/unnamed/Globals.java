package unnamed;

/**
 * Short names for ScreenManager's canvas, key hub, soft-key menu, editor controller and styles.
 */
public class Globals {
    public static ScreenCanvas screens = ScreenManager.canvas;
    public static CommandHandler eventQueue = ScreenManager.keyHandler;
    public static MenuController commandBar = ScreenManager.commandBar;
    public static EditorTracker cache = ScreenManager.editorTracker;
    public static ComponentFactory styles = ScreenManager.styles;
}
