/*
 * Drives an editor's cursor blink and an input lock from one shared Timer. One task toggles cursor
 * visibility every 500 ms, but only while the tracker is enabled and the editor is editable.
 * Another task polls every 20 ms and keeps the editor read-only and highlighted for one second
 * after markActivity, so the cursor stops blinking during that time.
 */
package unnamed;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityTracker {
	private final int IDLE_THRESHOLD_MS = 1000;
	private final int BLINK_PERIOD_MS = 500;
	private final int SCROLL_PERIOD_MS = 20;
	
	private TextEditor editor = null;
  private ScreenForm page = null;
	private Timer timer = new Timer();
	private Date lastTouch = null;
	private boolean enabled = true;

	private TimerTask blinkTask = null;
	private TimerTask idleCheckTask = null;
	
	public ActivityTracker(TextEditor widget, ScreenForm screenForm) {
    page = screenForm;
		editor = widget;
    
		blinkTask = new TimerTask() {
			public void run() {
        if ( editor == null || page == null || !enabled || !editor.isEditable() ) return;
				try {
					if(editor.isCursorShown()) {
						editor.setCursorShown(false);
            page.refreshEditor( editor );
					}else{
						editor.setCursorShown(true);
            page.refreshEditor( editor );
					}
				}
				catch(Exception e) {
				}
			}
		
		};

		idleCheckTask = new TimerTask() {
			public void run() {
        if ( editor == null || !enabled ) return;
        if ( lastTouch == null ) return;
				try {
					// For example, if markActivity runs at time t and a poll runs at t+300, then
					// 300 < 1000 and the editor stays locked; from t+1000 onward it is unlocked.
					if( (new Date().getTime() - lastTouch.getTime()) < IDLE_THRESHOLD_MS){

						editor.setEditable(false);
						editor.setHighlighted(true);
					}
					else{
						editor.setEditable(true);
						editor.setHighlighted(false);
					}
				}
				catch(Exception e) {
				}
			}
		};
		timer.schedule(blinkTask,0,BLINK_PERIOD_MS);
		timer.schedule(idleCheckTask,0,SCROLL_PERIOD_MS);
	}
	
	public void markActivity() {
		lastTouch = new Date();
	}
	
	/**
	 * Timer.cancel ends both tasks for good, and this tracker cannot schedule them again.
	 */
	public void stop() {
		timer.cancel();
	}

  public void setEnabled( boolean enable ) {
    enabled = enable;
  }
	
	public void expireActivity() {
		lastTouch = new Date();
		// This backdates the touch by 1100 ms, so the next poll, at most 20 ms away, sees it as
		// expired and unlocks the editor.
		lastTouch.setTime(lastTouch.getTime() - IDLE_THRESHOLD_MS - 100);
	}
}
