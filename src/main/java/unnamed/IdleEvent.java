package unnamed;

/**
 * Event without data
 *
 */
public class IdleEvent extends Event {
    
   /**
    * Parameterless constructor
    */
   public IdleEvent() {
   }

}
