package unnamed;

/**
 * Carries a Page and two flags, all fixed at construction.
 */
public class ResultMessage extends Event {
	private Page item;
	private boolean flagOne;
	private boolean flagTwo;

	public ResultMessage(Page item, boolean flagOne, boolean flagTwo) {
		this.item = item;
		this.flagOne = flagOne;
		this.flagTwo = flagTwo;
	}

	public Page getItem() {
		return item;
	}

	public boolean isFlagOne() {
		return flagOne;
	}

	public boolean isFlagTwo() {
		return flagTwo;
	}
}
