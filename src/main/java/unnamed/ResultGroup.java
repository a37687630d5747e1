/*
 * Event bundling a count, a title and launch options, each stored as passed.
 */
package unnamed;

public class ResultGroup extends Event {
	private LaunchOption[] items = null;
	private int count = 0;
	private String title = null;
				
	public ResultGroup(int count, String title, LaunchOption[] items) {
		this.items = items;
		this.title = title;
		this.count = count;
	}
	public int getCount() { return count; }
	public LaunchOption[] getItems() { return items; }
}
