package unnamed;

/**
 * Adds nothing to KeyValue beyond a no-argument constructor.
 */
public class BasicPanel extends KeyValue {
  
    public BasicPanel() {
    }
}
