/*
 * A mutable holder for an item's name, price, note, tag, count and active flag, with plain getters
 * and setters and no checks.
 */
package unnamed;

public class ItemDetails {
	
	/**
	 * The string fields are null until set. count starts at 0 and active starts false.
	 */
	private String name, price, note,tag;
	private int count =0 ;
	private boolean active =false;
	
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	

}
