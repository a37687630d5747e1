/*
 * Select and deselect hooks; ScreenManager deselects a focused item through this interface.
 */
package unnamed;

public interface Selectable {
   void select();

   void deselect();
}
