/*
 * Callback that receives a command together with the widget it came from.
 */
package unnamed;

public interface ActionListener {

    public void onAction(NamedValue command, Widget context);
}
