/*
 * Abstract base with no members of its own; everything comes from PaddedWidget.
 */
package unnamed;

public abstract class BaseItem extends PaddedWidget {
}
