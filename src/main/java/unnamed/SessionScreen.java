package unnamed;

/**
 * Single instance that loads categories and forwards loader events to its observers.
 */
public class SessionScreen extends ObservableBase implements CommandListener {
   private static SessionScreen instance = null;
   private CategoryLoader timerTask = null;
   private Object payload = null;

   private SessionScreen() {
   }

   public static SessionScreen getInstance() {
      if(instance == null) {
         instance = new SessionScreen();
      }

      return instance;
   }

   /**
    * Data that is already loaded is reused from CategoryStore. Otherwise a loader thread starts,
    * and stop needs its handle.
    */
   public void start(int loadFlag) {
      if(CategoryStore.getInstance().isLoaded()) {
         CategoryStore.getInstance().addObserver(this);
         CategoryStore.getInstance().startLoad();
      } else {
         this.timerTask = new CategoryLoader();
         this.timerTask.addObserver(this);
         this.payload = this.timerTask.startThread(loadFlag);
      }

   }

   public void onCommand(EventSource sourceObject, Event event) {
      // Only loader entry lists are saved, but every event still goes to observers.
      if(event instanceof EntryList && sourceObject instanceof CategoryLoader) {
         EntryList list = (EntryList)event;
         CategoryStore.getInstance().startSave(list.getEntries());
      }

      this.notifyObservers(event);
   }

   public static void resetInstance() {
      CategoryStore.getInstance().isReady();
   }

   public void stop() {
      // Only the loader path has something to release. timerTask is nulled, so repeat calls do
      // nothing.
      if(this.timerTask != null) {
         RecentList.removeItem(this.payload);
         this.timerTask.removeObserver(this);
         this.timerTask.dispose();
         this.timerTask = null;
      }

   }
}
