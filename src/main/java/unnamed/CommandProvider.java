/*
 * Supplies a help command, a back command and a vector of rows.
 */
package unnamed;

import java.util.Vector;

public interface CommandProvider {
  NamedValue getHelpCommand();
  NamedValue getBackCommand();
  Vector getRows();
}
