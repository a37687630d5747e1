package unnamed;

/**
 * Carries a Page and whether a next and a previous page exist, all fixed at construction.
 */
public class ResultMessage extends Event {
	private Page item;
	private boolean hasNext;
	private boolean hasPrevious;

	public ResultMessage(Page item, boolean hasNext, boolean hasPrevious) {
		this.item = item;
		this.hasNext = hasNext;
		this.hasPrevious = hasPrevious;
	}

	public Page getItem() {
		return item;
	}

	public boolean hasNext() {
		return hasNext;
	}

	public boolean hasPrevious() {
		return hasPrevious;
	}
}
