/*
 * Queues alert items and shows them one at a time through ScreenManager.keyHandler, and separately
 * hosts a character picker on a given screen. enqueue pauses TaskQueue and appends; ready stays
 * false from the moment an alert is shown until dismissCurrent empties the queue, when tasks
 * resume and the command-bar title is unlocked. paint draws the picker and the head of the queue,
 * picks the soft-key labels, then draws the command bar. show must come before dismissPicker,
 * which reads and clears the stored display.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class GuiAlertManager {

    /**
     * Screen the picker was opened on; set by show, read by showPicker and dismissPicker, and
     * nulled once the picker is dismissed.
     */
    private Widget display;
    private CharPicker picker = null;
    private Vector queue = new Vector();
    private boolean ready = true;

    public void enqueue(MessageItem alertItem) {
        if(alertItem != null) {
            TaskQueue.pause();
            LoadingOverlay.hide();
            queue.addElement(alertItem);
            queue.trimToSize();
            // While ready is false an alert is already on screen, so the new item only waits in
            // the queue until dismissCurrent reaches it.
            if(ready) {
                showNext();
            }
        }
    }

    public void show(Widget screen) {
        screen.pause();
        display = screen;
        picker = new CharPicker(display);
        ScreenManager.editorTracker.setSuspended(false);
        showPicker();
    }

    private void showNext() {
        ready = false;
        ScreenManager.editorTracker.setSuspended(false);
        showCurrentAlert();
    }

    /**
     * Drops pending alerts, takes the one shown away from keyHandler and frees the soft-key labels
     * that they locked; caching and tasks come back as after the last alert.
     */
    public void clear() {
        // Captures whether an alert was up before ready is forced; only then are the editor
        // suspension and the TaskQueue pause, set by showNext and enqueue, undone.
        boolean showing = !ready;
        ready = false;
        queue.removeAllElements();
        ScreenManager.keyHandler.removeAlert(null, 0);
        ScreenManager.commandBar.unlockTitle();
        if(showing) {
            ScreenManager.editorTracker.setSuspended(true);
            TaskQueue.resume();
        }
        ready = true;
    }

    private void showCurrentAlert() {
        if(queue.size() > 0) {
            // The head stays in the queue while it is shown; paint keeps drawing it and
            // dismissCurrent is what removes it.
            ScrollableItem next = (ScrollableItem) queue.firstElement();
            ScreenManager.keyHandler.showAlert(next);
            Widget screen = null;
            if(ScreenManager.getCurrent() != null) {
                screen = ScreenManager.getCurrent();
                try {
                    screen.pause();
                    screen.notifyText("alert");
                    screen.resume();
                    screen = null;
                } catch(Exception e) {
                    System.out.println("raise alert except: " + e.getMessage());
                } finally {
                    screen = null;
                }
            }
        }
    }

    private void showPicker() {
        LoadingOverlay.hide();
        ScreenManager.keyHandler.showPicker(picker);
        display.notifyText("picker");
        display.resume();
    }

    public void dismissCurrent(ScrollableItem item) {
        Widget screen = ScreenManager.getCurrent();
        ScreenManager.keyHandler.removeAlert(item, 0);
        // Precondition: the queue holds at least one item, since removeElementAt(0) throws on an
        // empty Vector; the item argument is only passed to keyHandler.
        queue.removeElementAt(0);
        queue.trimToSize();
        if(queue.size() > 0) {
            showNext();
        } else {
            ScreenManager.editorTracker.setSuspended(true);
            ScreenManager.commandBar.unlockTitle();
            TaskQueue.resume();
            ready = true;
            screen.notifyText("alert destroy");
        }
    }

    public void dismissPicker(boolean selected, char sign) {
        // The picker is cleared before the screen is notified, so any paint from then on no longer
        // draws it.
        picker = null;
        display.notifyText("char picker destroy paint");
        display = null;
        if(selected) {
            ScreenManager.keyHandler.insertChar(sign);
        }
        ScreenManager.editorTracker.setSuspended(true);
    }

    public Graphics paint(Graphics g, boolean softkeys) {
        if(picker != null || queue.size() > 0) {
            try {
                if(picker != null) {
                    ScreenManager.commandBar.setTitle(UiLabels.selectLabel, UiLabels.backLabel);
                    picker.layout(picker.getX(), picker.getY());
                    picker.paint(g);
                }
                if(queue.size() > 0) {
                    ScrollableItem item = (ScrollableItem) queue.firstElement();
                    // Type 1 gets yes and no soft keys; any other type gets a single OK with an
                    // empty right label.
                    if(item.getType() == 1) {
                        ScreenManager.commandBar.setTitle(Resources.getString("yes.label"), Resources.getString("no.label"));
                    } else {
                        ScreenManager.commandBar.setTitle(Resources.getString("ok.label"), "");
                    }

                    item.layout(item.getX(), item.getY());
                    item.paint(g);
                }
                g = ScreenManager.commandBar.paint(g, softkeys);
            } catch(Throwable e) {
                System.out.println("gui alert paint exc: " + e.getMessage());
            }
            return g;
        }
        return ScreenManager.commandBar.paint(g, softkeys);
    }

}
