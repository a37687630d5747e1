package unnamed;

/**
 * Short names for ScreenManager's canvas, key hub, soft-key menu, editor controller and styles.
 */
public class Globals {
    public static ScreenCanvas screens = ScreenManager.dialogState;
    public static CommandHandler eventQueue = ScreenManager.listState;
    public static MenuController commandBar = ScreenManager.menuState;
    public static ScreenController cache = ScreenManager.cacheState;
    public static ComponentFactory styles = ScreenManager.paramState;
}
