/*
 * Abstract base for a paged source whose subclasses load, page forward and back, and dispose,
 * around a public index starting at 0.
 */
package unnamed;

public abstract class ResultSource extends ObservableBase {

    public int index = 0;

    public abstract void load();

    public abstract void nextPage();

    public abstract void previousPage();

    public abstract void dispose();

    public int getIndex() {
        return index;
    }

    public void setIndex(int i) {
        index = i;
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void cancel() {
       
    }

}
