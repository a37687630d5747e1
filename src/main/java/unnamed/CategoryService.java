/*
 * Starts category loading on each start call and relays every event it receives to its own
 * observers. When the store reports itself loaded, this service observes the store and asks it to
 * load. Otherwise it starts a new CategoryLoader thread, and when that loader sends an EntryList
 * it hands the entries to the store to save. stop releases only the loader path.
 */
package unnamed;

public class CategoryService extends ObservableBase implements CommandListener {
   private static CategoryService instance = null;
   private CategoryLoader loader = null;
   private Object loaderThread = null;

   private CategoryService() {
   }

   public static CategoryService getInstance() {
      if(instance == null) {
         instance = new CategoryService();
      }

      return instance;
   }

   public void start(int loadFlag) {
      if(CategoryStore.getInstance().isLoaded()) {
         CategoryStore.getInstance().addObserver(this);
         CategoryStore.getInstance().startLoad();
      } else {
         this.loader = new CategoryLoader();
         this.loader.addObserver(this);
         this.loaderThread = this.loader.startThread(loadFlag);
      }

   }

   /**
    * Events from any source are forwarded, the store's own included; a loader list is first passed
    * on for saving.
    */
   public void onCommand(EventSource sourceObject, Event event) {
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
      // Only the loader path has something to release. loader is nulled, so repeat calls do
      // nothing.
      if(this.loader != null) {
         RecentList.removeItem(this.loaderThread);
         this.loader.removeObserver(this);
         this.loader.dispose();
         this.loader = null;
      }

   }
}
