package unnamed;

/**
 * Text note shown on the confirmation screen.
 * 
 */
public class ConfirmActionScreen extends AlignedText {

    /** Owner screen. */
    private final ConfirmScreen owner;

    /**
     * Creates a new text note.
     *
     * @param owner the owner screen.
     * @param label the text.
     */
    public ConfirmActionScreen(ConfirmScreen owner, String label) {
	this.owner = owner;
	// Style 4 is used for note text. Layout is done once here.
	styleId = 4;

	// layout content
	layoutText((DisplayConfig) ScreenManager.styles.createComponent(styleId), label);
    }
}
