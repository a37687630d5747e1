package unnamed;

/**
 * Adds no members, so it behaves exactly as TextEditor2.
 */
public class BasicDialog extends TextEditor2 {     
}
