/*
 * Marker interface that adds nothing to ActionListener's members.
 */
package unnamed;

public interface ResultsListener extends ActionListener {
}
