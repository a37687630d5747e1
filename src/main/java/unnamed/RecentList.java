/*
 * Keeps a shared list of the string forms of objects, so membership is tested by equal toString
 * text; duplicates can be added, and each remove drops only the first match.
 */
package unnamed;

import java.util.Vector;

public class RecentList {
    private static Vector items = new Vector(5);

    public RecentList() {
    }

    /**
     * The element must be non-null, because its toString is taken.
     */
    public static void addItem(Object element) {
        synchronized (items) {
            items.addElement(element.toString());
        }
    }

    public static void removeItem(Object element) {
        synchronized (items) {
            items.removeElement(element.toString());
        }
    }

    public static void clear() {
        items.removeAllElements();
    }

    public static boolean containsItem(Object element) {
        synchronized (items) {
            if (items.contains(element.toString())) {
            }

            return items.contains(element.toString());
        }
    }
}
