/*
 * Holds the names shown in the category list and the Category behind each row, filling both from
 * the events CategoryService sends.
 */
package unnamed;

/**
 * The list of the site's categories, "all categories" first. It loads them through CategoryService
 * and passes any error on to its screen.
 */
public class CategoryPane extends ResultsModel implements CommandListener {
    /**
     * Index 0 is always the default category, so a row's index is also its index in this array.
     */
    private Category[] categories = new Category[] { Category.createDefault() };
    private PaneScreen screen = null;

    public CategoryPane() {
        addItem(categories[0].getName());
    }

    public void start(PaneScreen screen) {
        this.screen = screen;
        // The observer is added before start, so events sent during start itself reach this pane.
        CategoryService.getInstance().addObserver(this);
        CategoryService.getInstance().start(0);
    }

    public void stop() {
        CategoryService.getInstance().removeObserver(this);
        CategoryService.getInstance().stop();
    }

    public Category getCategory(int index) {
        return categories[index];
    }

    public void onCommand(EventSource source, Event event) {
        if (event instanceof EntryList) {
            Category[] loaded = ((EntryList) event).getEntries();
            // The new array keeps the default first and appends the loaded entries in order,
            // matching the order their names are added as rows.
            Category[] all = new Category[loaded.length + 1];
            all[0] = categories[0];
            for (int i = 0; i < loaded.length; i++) {
                all[i + 1] = loaded[i];
                addItem(loaded[i].getName());
            }
            categories = all;
            screen.onLoaded();
        } else if (event instanceof ErrorInfo) {
            screen.onFailed(event);
        }
    }
}
