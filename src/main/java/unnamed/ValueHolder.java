/*
 * Event carrying one Category, fixed at construction and returned by getValue.
 */
package unnamed;

public class ValueHolder extends Event {
    private Category value;

    public ValueHolder(Category aValue) {
        this.value = aValue;
    }

    public Category getValue() {
        return this.value;
    }
}
