package unnamed;

/**
 * Static holder for the shared state handlers and controllers. It also holds the screen switch
 * that is deferred through setPending and applyPending.
 */
public class ScreenManager {
   public static Transition initialState = new PageTransition();
   public static Transition navigationState = new NavigateState();
   public static Transition sendState = new NavigationState();
   public static Transition retryState = new FocusMover();
   public static Transition closeState = new NavigationTransition();
   public static Transition refreshState = new NavigateForwardState();
   public static Transition syncState = new ScreenNavigator2();
   public static Transition homeState = new CursorMoveState();
   public static CommandHandler listState = new CommandHandler();
   public static ItemFactory timerState = new ItemFactory();
   public static ComponentFactory paramState = new ComponentFactory();
   public static ScreenController2 recordState = new ScreenController2();
   public static ScreenController cacheState = new ScreenController();
   public static ProgressController networkState = new ProgressController();
   public static MenuController menuState = new MenuController();
   public static GuiAlertManager screenState = new GuiAlertManager();
   public static ScreenCanvas dialogState = new ScreenCanvas();
   private static Widget pendingScreen;
   private static Widget currentScreen;

   public static void applyPending() {
      // Pending is cleared first, so a second call without a new setPending does nothing.
      Widget newScreen = pendingScreen;
      pendingScreen = null;
      // Switching to the screen that is already current, or to null, changes nothing.
      if(currentScreen != newScreen & newScreen != null) {
         if(currentScreen instanceof ScreenForm) {
            ScreenForm oldForm = (ScreenForm)currentScreen;
            if(oldForm.getFocusedItem() != null) {
               ((Selectable)oldForm.getFocusedItem()).deselect();
            }
         }

         // The old screen's overlay, alerts and queued tasks are torn down before the handlers are
         // rebound to the new screen.
         LoadingOverlay.hide();
         screenState.clear();
         TaskQueue.stopAll();
         listState.reset(newScreen);
         menuState.setScreen(newScreen);
         recordState.setTarget(newScreen);
         cacheState.setMenu(newScreen);
         if(newScreen instanceof ScreenForm) {
            ScreenForm newForm = (ScreenForm)newScreen;
            // -1 means no selection; any other index gets its focus restored.
            if(newForm.getSelectedIndex() != -1) {
               newForm.focusElement(newForm.getSelectedIndex());
            }
         }

         // This is assigned last, so getCurrent still returns the old screen while the handlers
         // above run.
         currentScreen = newScreen;
      }

   }

   /**
    * Only records the screen; it appears at the next applyPending.
    */
   public static void setPending(Widget screenToShow) {
      System.out.println("klklklk");
      pendingScreen = screenToShow;
   }

   public static Widget getCurrent() {
      return currentScreen;
   }
}
