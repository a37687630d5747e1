/*
 * Adds nothing of its own; all behaviour comes from EditableTextItem.
 */
package unnamed;

public class ExtraScreen extends EditableTextItem {
}
