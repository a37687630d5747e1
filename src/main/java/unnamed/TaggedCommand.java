package unnamed;

/**
 * A NamedValue that also carries a tag string, returned as it was given.
 */
public class TaggedCommand extends NamedValue {

	private String tag = null;

	public TaggedCommand(String label, int count, String tag) {
		super(label, count);
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}
}
