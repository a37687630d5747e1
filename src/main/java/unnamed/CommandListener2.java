package unnamed;

/**
 * Callback for a command object chosen on a screen.
 */
public interface CommandListener2 {
   void handleCommand(NamedValue cmd);
}
