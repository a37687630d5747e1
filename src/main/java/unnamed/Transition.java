/*
 * Base navigation state; by default navigate keeps the current state.
 */
package unnamed;

public abstract class Transition {
  public Transition next = null;
  
  public Transition navigate(int dir) { return this; }
}
