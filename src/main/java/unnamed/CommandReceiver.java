/*
 * Declares the single callback through which a screen receives the NamedValue of a chosen command.
 */
package unnamed;

public interface CommandReceiver {
   void handleCommand(NamedValue cmd);
}
