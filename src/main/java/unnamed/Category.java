/*
 * Holds a category name with a numeric id; the no-argument form leaves the name null and the id at
 * -1.
 */
package unnamed;

public class Category {
    private String name;
    private int categoryId = -1;

    public Category(String name, int id) {
        this.name = name;
        this.categoryId = id;
    }

    public Category() {
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Builds the all-categories entry with id 0, its name looked up under a key ending in the
     * current site's country code in lower case.
     */
    public static Category createDefault() {
        return new Category(Resources.getString("all.categories.name." + SessionManager.getSite().getCountryCode().toLowerCase()), 0);
    }
}
