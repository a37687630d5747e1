/*
 * Advances and redraws ScreenManager's progress indicator on a timer, first after 50 ms and then
 * every 700 ms, until stop cancels it for good.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

public class Heartbeat {
   private final int intervalMillis = 700;
   private TimerTask task;
   private Timer timer = new Timer();

   public Heartbeat() {
      this.task = new TimerTask() {
         public void run() {
            // Swallowed so that one failed tick cannot end the Timer thread and with it all later
            // ticks.
            try {
               ScreenManager.progress.advanceProgress();
               ScreenManager.progress.showProgress();
            } catch (Exception e) {
               ;
            }

         }
      };
      this.timer.schedule(this.task, 50L, 700L);
   }

   public void stop() {
      this.timer.cancel();
   }
}
