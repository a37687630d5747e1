/*
 * A mutable holder for three optional strings, label, value and hint, each null until set, with
 * plain getters and setters that do no checks.
 */
package unnamed;

public class ItemText {

    private String label = null;
    private String value = null;
    private String hint = null;

    public ItemText() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

}
