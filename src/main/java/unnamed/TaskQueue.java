/*
 * Shared first-in, first-out queue of Performable tasks in which only the head is ever selected. A
 * head is selected by start and resume unless the queue is paused, and by adding to an empty queue
 * or removing the head while the queue is started and not paused.
 */
package unnamed;

import java.util.Vector;

public class TaskQueue {
    private static boolean started = false;
    private static boolean paused = false;
    private static Vector tasks = new Vector();

    public TaskQueue() {
    }

    public static synchronized void enqueue(Performable task) {
        tasks.addElement(task);
        if (tasks.size() == 1 && started && !paused) {
            task.setSelected(true);
        }

        tasks.trimToSize();
    }

    public static synchronized void dequeue(Performable task) {
        // Removing the head selects the next one, as start does.
        boolean head = tasks.size() > 0 && tasks.firstElement() == task;
        tasks.removeElement(task);
        tasks.trimToSize();
        if (head && tasks.size() > 0 && started && !paused) {
            ((Performable) tasks.firstElement()).setSelected(true);
        }
    }

    /**
     * Only clears the flag; a head that is already selected stays selected.
     */
    public static synchronized void stop() {
        started = false;
    }

    public static synchronized void start() {
        if (tasks.size() > 0 && !paused) {
            ((Performable) tasks.firstElement()).setSelected(true);
        }

        started = true;
    }

    /**
     * Calls perform on every queued task in order, then empties the queue and leaves it stopped.
     */
    public static synchronized void stopAll() {
        started = false;

        for (int m = 0; m < tasks.size(); ++m) {
            ((Performable) tasks.elementAt(m)).perform();
        }

        tasks.removeAllElements();
    }

    public static synchronized void pause() {
        paused = true;
    }

    /**
     * Resuming selects the head again through start, which also marks the queue started.
     */
    public static synchronized void resume() {
        paused = false;
        start();
    }
}
