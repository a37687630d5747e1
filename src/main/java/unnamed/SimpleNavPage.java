package unnamed;

// A page with no extra functionality.
public class SimpleNavPage extends ScreenForm {
  
  /**
   * Behaves exactly as ScreenForm; the constructor only calls super.
   */
  public SimpleNavPage() {
    super();
  }
}
