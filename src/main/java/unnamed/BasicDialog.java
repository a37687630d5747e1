package unnamed;

/**
 * Adds no members, so it behaves exactly as MultiTapEditor.
 */
public class BasicDialog extends MultiTapEditor {     
}
