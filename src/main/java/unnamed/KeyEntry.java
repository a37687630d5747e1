package unnamed;

/**
 * Error reply of the proxy. Enabled means the server no longer accepts the user's token.
 */
public class KeyEntry extends Event implements ErrorInfo {
    private String text = null;
    private boolean enabled = false;

    public void setText(String text) {
        this.text = text;
    }

    public String getMessage() {
        return text;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
