package unnamed;

import com.synevio.mbay.MBayMidlet;

/**
 * A link offered at start: the question to ask and the URL that the platform opens on yes.
 */
public class MidletEntry {
    private String key;
    private String value;
    private MBayMidlet midlet;

    public MidletEntry(String key, String value, MBayMidlet midlet) {
        this.key = key;
        this.value = value;
        this.midlet = midlet;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public MBayMidlet getMidlet() {
        return midlet;
    }
}
