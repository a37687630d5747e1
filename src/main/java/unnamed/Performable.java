/*
 * Declares an item that can be marked selected and then performed.
 */
package unnamed;

public interface Performable {
  public void setSelected( boolean selected );
  public void perform();
}
