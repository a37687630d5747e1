package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** 
* Displays message during loading of a form
*/

public class LoadingOverlay {
    /**
     * All state is static, so only one overlay exists at a time, held by the widget passed to
     * show. A reply may hide it on its request's thread while show still runs, so the two take
     * turns.
     */
    private static Image overlayImage = null;
    private static LoadingMessage message = null;
    private static boolean active = false;
    private static Widget owner = null;
    private static LoadingTimer loaderTask;
    private static int pendingAction = 0;

    /**
    * Creates and shows the load screen, stops all other updates while the animation is playing
    */
    public static synchronized void show(Widget owner, int pendingAction) {
        // Ignored while an owner is set. hide or a timeout must clear owner before another show
        // takes effect.
        if (LoadingOverlay.owner == null) {
            active = true;
            LoadingOverlay.pendingAction = pendingAction;
            LoadingOverlay.owner = owner;
            
            // The message is laid out and painted once, then reused by later show and showMessage
            // calls.
            if (overlayImage == null) {
                message = new LoadingMessage(Resources.getString("please.wait.msg"));
                overlayImage = Image.createImage(message.getWidth(), message.getHeight());
                Graphics g = overlayImage.getGraphics();
                message.layout(0, 0);
                message.paint(g);
            }
            
            // Cache state stays disabled while the overlay is up; hide and hideMessage enable it
            // again.
            ScreenManager.editorTracker.setSuspended(false);
            ScreenManager.keyHandler.showOverlay(message);
            
            // The timer calls onTimeout after 120000 ms (two minutes) and then every two minutes
            // until stopped.
            loaderTask = new LoadingTimer();
            owner.notifyText("Loader - raising");
            
        }
    }

    // Stops the timer and shows a generic error alert; queueing the alert hides the overlay.
    private static synchronized void abortWithError() {
        // Runs on the timer thread, in turn with show and hide. Clearing owner lets a later show
        // take effect.
        loaderTask.stop();
        
        MessageItem alert = new MessageItem(Resources.getString("unknown.error.msg"), 2);
        ScreenManager.alerts.enqueue(alert);
        owner = null;
        loaderTask = null;
    }

    /**
    * Switches off the animation.
    */
    public static synchronized void hide() {
        if (owner != null) {
            active = false;
            
            loaderTask.stop();
            owner = null;
            loaderTask = null;
            
            ScreenManager.editorTracker.setSuspended(true);
        }
    }
    
    /**
    * Runs the action registered for aborting the loader.
    */
    public static void runPendingAction() {
        // pendingAction 1 hides and then notifies the owner. 2 sends the owner a count-0 handle
        // and then hides. 3 cancels a Cancelable owner and then hides. It is always reset to 0
        // afterwards.
        switch (pendingAction) {
            case 1:
                // The owner is kept in a local because hide clears the field before the
                // notification.
                Widget screen = owner;
                hide();
                screen.notifyText("loader - canceling");
                screen = null;
                break;

            case 2:
                {
                    NamedValue handle = new NamedValue("none", 0);
                    ((CommandReceiver)owner).handleCommand(handle);
                    hide();
                }
                break;
                
            case 3:

                if (owner instanceof Cancelable)
                    ((Cancelable)owner).cancel();

                hide();
                break;

            default:
                break;
        }
        
        pendingAction = 0;    
    }
    
    /**
    * Displays the Loading animation 
    */
    public static void showMessage() {
        // Unlike show, this sets no owner or timer. It clears pendingAction, so no abort label is
        // offered.
        active = true;
        pendingAction = 0;
        
        if (overlayImage == null) {
            message = new LoadingMessage(Resources.getString("please.wait.msg"));
            overlayImage = Image.createImage(message.getWidth(), message.getHeight());
            Graphics g = overlayImage.getGraphics();
            message.layout(0, 0);
            message.paint(g);
        }
        
        ScreenManager.editorTracker.setSuspended(false);
    }

    /**
    * Stops showing the Loading animation 
    */    
    public static void hideMessage() {
        active = false;
        ScreenManager.editorTracker.setSuspended(true);
    }    
    
    /**
    * Displays the loading animation on the centre of the display
    */    
    public static void paint(Graphics g, boolean pendingPaint) {
        // A null Graphics paints nothing. While active, the screen is painted first and the
        // message is drawn centred on top.
        if (g == null) return;

        if (active) {
            try {
                if (pendingAction != 0) {
                    // offer the abort option
                    ScreenManager.commandBar.setTitle("", Resources.getString("abort.label"));
                }
                // The Graphics returned by the screen paint is the one the overlay image is drawn
                // on.
                g = ScreenManager.alerts.paint(g, pendingPaint);
                ScreenManager.commandBar.unlockTitle();
                g.drawImage(overlayImage, (PercentScale.scaleWidth(100)-message.getWidth())/2, (PercentScale.scaleHeight(100)-message.getHeight())/2, Graphics.TOP | Graphics.LEFT);
            } catch (Throwable t) {
                System.out.println("loader active paint exc: " + t.getMessage());
            }
        } else {
            try {
                ScreenManager.alerts.paint(g, pendingPaint);
            } catch (Exception e) {
                System.out.println("loader passive paint exc: " + e.getMessage());
            }
        }
    }

    /**
    * Time out of the loading animation
    */    
    public static void onTimeout() {
        abortWithError();
    }

    /**
    * @return the loading animation
    */
    public static LoadingMessage getMessage() {
        return message;
    }

    private static class LoadingTimer {
        private TimerTask timerTask = null;
        private Timer timer = new Timer();
        private boolean active = false;
        
        LoadingTimer() {
            timerTask = new TimerTask() {
                public void run() {
                    try {
                        setActive(LoadingTimer.this, true);
                        LoadingOverlay.onTimeout();
                    } catch (Exception e) {
                        System.out.println("loader timer exception: " + e.getMessage());
                    }
                }
            };    
            
            timer.schedule(timerTask, 120000, 120000);
        } 

        /**
         * Cancelling the timer ends further timeouts. Stopping also removes the overlay message
         * from the list state.
         */
        public void stop() {
            timerTask.cancel();
            timer.cancel();

            ScreenManager.keyHandler.hideOverlay(LoadingOverlay.getMessage(), 0);
        }

        static boolean setActive(LoadingTimer o, boolean c) {
            o.active = c;
            return c;
        }
    } 
}
