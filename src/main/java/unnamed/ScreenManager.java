/*
 * Holds the shared transition states and UI services as static fields, and switches the visible
 * screen in two steps: setPending records the next screen and applyPending makes it current. Only
 * the last screen set before applyPending counts.
 */
package unnamed;

public class ScreenManager {
   public static Transition initialState = new PageTransition();
   public static Transition navigationState = new NavigateState();
   public static Transition sendState = new NavigationState();
   public static Transition retryState = new FocusMover();
   public static Transition closeState = new NavigationTransition();
   public static Transition refreshState = new NavigateForwardState();
   public static Transition syncState = new ScrollDownTransition();
   public static Transition homeState = new CursorMoveState();
   public static CommandHandler keyHandler = new CommandHandler();
   public static ItemFactory itemFactory = new ItemFactory();
   public static ComponentFactory styles = new ComponentFactory();
   public static TitleGuard titleGuard = new TitleGuard();
   public static EditorTracker editorTracker = new EditorTracker();
   public static ProgressController progress = new ProgressController();
   public static MenuController commandBar = new MenuController();
   public static GuiAlertManager alerts = new GuiAlertManager();
   public static ScreenCanvas canvas = new ScreenCanvas();
   private static Widget pendingScreen;
   private static Widget currentScreen;

   /**
    * Taking and clearing the pending screen first makes each request apply once; a null or
    * unchanged screen does nothing more.
    */
   public static void applyPending() {
      Widget newScreen = pendingScreen;
      pendingScreen = null;
      if(currentScreen != newScreen & newScreen != null) {
         if(currentScreen instanceof ScreenForm) {
            ScreenForm oldForm = (ScreenForm)currentScreen;
            if(oldForm.getFocusedItem() != null) {
               ((Selectable)oldForm.getFocusedItem()).deselect();
            }
         }

         LoadingOverlay.hide();
         alerts.clear();
         TaskQueue.stopAll();
         keyHandler.reset(newScreen);
         commandBar.setScreen(newScreen);
         titleGuard.setTarget(newScreen);
         editorTracker.setForm(newScreen);
         if(newScreen instanceof ScreenForm) {
            ScreenForm newForm = (ScreenForm)newScreen;
            // Focus is restored only for a selected index other than -1.
            if(newForm.getSelectedIndex() != -1) {
               newForm.focusElement(newForm.getSelectedIndex());
            }
         }

         // Assigned last, so getCurrent returns the old screen until every service has been
         // rebound.
         currentScreen = newScreen;
      }

   }

   public static void setPending(Widget screenToShow) {
      System.out.println("klklklk");
      pendingScreen = screenToShow;
   }

   public static Widget getCurrent() {
      return currentScreen;
   }
}
