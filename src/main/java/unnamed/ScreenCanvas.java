/*
 * Full-screen canvas that shows one screen through a paged back buffer. showScreen takes a
 * ViewState's elements, builds the buffer for the saved page and scrolls there. scrollTo changes
 * page at boundaries, repaints overlay elements into the buffer and requests a repaint, and paint
 * copies the shifted buffer to the display. repaintSole paints one element over the buffer; the
 * processing flag blocks further calls until paint finishes. requestLoad and finishTransition hold
 * a new screen back until a loading message has been shown. TaskQueue is stopped before buffer
 * work and restarted by paint.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ScreenCanvas extends Canvas {

    /**
     * Goes negative as the screen scrolls forward; nonzero multiples of pageStep are page
     * boundaries.
     */
    private int scrollPos = 0;
    private Vector screenElements = new Vector();
    /**
     * Overlays are repainted into the buffer on every scrollTo; screenElements only when the
     * buffer is rebuilt.
     */
    private Vector movingElements = new Vector();
    private boolean caption = false;
    private int focusId = -1;
    private int mode = -1;
    private int scrollStep = 10;
    private int scrollY = 0;
    private Element activeElement= null;
    private boolean screenShown = true;

    private Image backBuffer = null;
    private Image offscreenImage = Image.createImage(PercentScale.scaleWidth(100), PercentScale.scaleHeight(100));
    private int backgroundColor = 0xffffff;
    private Graphics offscreenGraphics = offscreenImage.getGraphics();
    /**
     * Starts true, so paint draws nothing until buildBufferAndPaint has built the first buffer.
     */
    private boolean paintSuspended = true;
    private int bufferStep = 0;
    private int bufferHeight = 0;

    private boolean needsLoadNotify = false;
    /**
     * False from requestLoad until finishTransition; meanwhile showScreen only parks its tree in
     * pendingScreen.
     */
    private boolean ready = true;
    private ViewState pendingScreen = null;
    private int rowCount = 2;
    private int rowSpacing = 0;
    private int scrollIndex = 0;
    private int lastScroll = 0;
    private boolean movedDown = true;
    private int pageStep = 0;
    private boolean stopped = false;
    private int savedScrollY=0;
    /**
     * Set by repaintSole and showScreen and cleared by finishTransition; while it is true,
     * repaintSole refuses to run.
     */
    private boolean processing=false;

    public ScreenCanvas() {
        super();
        setFullScreenMode(true);

        // Grow the scroll step until it evenly divides the scrollable height
        while ((getHeight() * (rowCount - 1)) % scrollStep != 0) {
            scrollStep++;
        }
        // Example: a 321-pixel screen rejects steps 10 to 106 and settles on 107. pageStep is then
        // 321, and with rowCount 2 rowSpacing is 321 as well.
        pageStep = (getHeight() * (rowCount - 1)) / scrollStep * scrollStep;


        rowSpacing = (rowCount * pageStep) / 2;
    }

    public final int getScrollStep() {
        return scrollStep;
    }

    /**
     * How many screens are stacked.
     */
    public int getDepth() {
        return ScreenNavigator.screenStack.size();
    }

    /**
     * Shows one element without rebuilding the buffer. It records the element's y, turns off the
     * plain buffer path and repaints only the element's rectangle, enlarged by one pixel. paint
     * then draws the buffer, draws the element on top and returns it to savedScrollY. With moved
     * set, the element is first shifted by scrollPos. A null element just repaints the current
     * position.
     */
    public synchronized void repaintSole(Element sole, boolean moved) {
        if ( (backBuffer==null) || stopped || processing) {
            System.out.println("Repaint sole failed: "
                +" stopStatus: "+stopped+" procStatus: "+processing+" or buffer is null");
        } else if (sole != null) {
            processing=true;
               savedScrollY= sole.getY();
               screenShown = false;
               TaskQueue.stop();
                int x = sole.getX();
                int y = sole.getY();
                int w = sole.getWidth();
                int h = sole.getHeight();
                activeElement=sole;
                Heartbeat fl=null;
                if (moved) {


                    activeElement.layout(activeElement.getX(), activeElement.getY() + scrollPos);
                    repaint(x, y + scrollPos, w + 1, h + 1);
                } else {                   
                    repaint(x, y, w + 1, h + 1);
                }
        }else {
         scrollTo("sole is null repaint", scrollPos);
      }

    }

    /**
     * Stopping also sends paint back to the plain buffer path, so a pending single-element paint
     * is not drawn.
     */
    public void setStopped(boolean aStopped){
       stopped=aStopped;
       if(aStopped){
           screenShown=true;
       }
   }

    /**
     * Reaching a page boundary moves scrollIndex in the direction of travel and rebuilds the
     * buffer from that page. Leaving a boundary back the way it was reached undoes the change. On
     * a 320-pixel screen, -310 to -320 sets scrollIndex 1 and builds from 320, and going back to
     * -310 restores 0. Overlays are then repainted and a repaint is requested, even when posn is
     * unchanged.
     */
    public synchronized void scrollTo(String caller, int posn) {
        if (scrollPos != posn) {
            scrollPos = posn;
            if (((-posn) % pageStep == 0) && (posn != 0)) {
                if (lastScroll > posn) {
                    // forward
                    scrollIndex++;
                    buildBuffer(rowCount * getHeight() / 2 * scrollIndex);
                } else if (lastScroll < posn) {
                    // back
                    scrollIndex--;
                    buildBuffer(rowCount * getHeight() / 2 * scrollIndex);
                }
            } else if (((-lastScroll) % pageStep == 0) && (lastScroll != 0)) {
                if (movedDown && (lastScroll < posn)) {
                    scrollIndex--;
                    buildBuffer(rowCount * getHeight() / 2 * scrollIndex);
                } else if (!movedDown && (lastScroll > posn)) {
                    scrollIndex++;
                    buildBuffer(rowCount * getHeight() / 2 * scrollIndex);
                }
            }
            movedDown = (lastScroll > posn);
            lastScroll = posn;
        }

        if (backBuffer != null) {
            int debug = 0;
            try {
                debug = 5;
                TaskQueue.stop();

                debug = 10;
                Graphics g = backBuffer.getGraphics();
                debug = 15;
                for (int i = 0; i < movingElements.size(); i++) {
                    Element e = (Element) movingElements.elementAt(i);
                    // Each overlay is moved into the page's coordinates to paint, then moved back
                    // so its stored position stays independent of the page.
                    e.layout(e.getX(), e.getY() - rowSpacing * scrollIndex);
                    e.paint(g);
                    e.layout(e.getX(), e.getY() + rowSpacing * scrollIndex);
                    debug++;
                }
                debug += 10;
                debug = 50;
                repaint();
                debug = 100;
            } catch (Throwable exc) {
                System.out.println("Repaint screen exception: " + exc.getMessage());
                System.out.println("Repaint screen debug: " + debug);
                if (backBuffer != null) {
                    System.out.println("Repaint screen exception: buff OK");
                }
                System.out.println("Repaint screen exception: abs count: " + movingElements.size());
            }
        }

    }

    public synchronized void repaintElement(Element element) {
        if (backBuffer != null) {
            repaintElementInBuffer(element);
        } else {
            System.out.println("Repaint element failed: buffer is null");
        }
    }

    /**
     * Paints the shown screen's elements into a new buffer at the scroll position and shows it, so
     * that nothing stays of what was painted over them into the buffer, such as the popup.
     */
    public synchronized void redraw() {
        buildBuffer(rowCount * getHeight() / 2 * scrollIndex);
        scrollTo("redraw", scrollPos);
    }

    /**
     * Clears the element's area plus a two-pixel margin, paints it at its place within the current
     * page, restores its coordinates and re-shows the screen. The element repaintSole is showing
     * is skipped.
     */
    private synchronized void repaintElementInBuffer(Element element) {
        if (backBuffer != null) {
            Graphics g = backBuffer.getGraphics();
            g.setColor(backgroundColor);
            if (element != activeElement) {
                element.layout(element.getX(), element.getY() - scrollIndex * (rowCount * getHeight() / 2));
                g.fillRect(element.getX(), element.getY(), element.getWidth() + 2, element.getHeight() + 2);
                element.paint(g);
                element.layout(element.getX(), element.getY() + scrollIndex * (rowCount * getHeight() / 2));
                scrollTo("element : " + element.styleId, scrollPos);
            }
        } else {
            System.out.println("modifying AScreen: buffer not constructed");
        }
    }

    /**
     * Creates a new background-filled buffer and paints the elements whose bottom lies below
     * offset, shifted up by offset. The height is scrollY, raised to the full screen for short
     * screens and capped at rowCount heights; in mode 0 it gains one scroll step plus the command
     * bar height. Any exception leaves the buffer null, so paint and the repaint methods then do
     * nothing.
     */
    public synchronized void buildBuffer(int offset) {

        bufferStep = 0;
        try {
            bufferHeight = scrollY;
            if (scrollY < PercentScale.scaleHeight(100)) { /* non-scrollable screens */
                bufferHeight = PercentScale.scaleHeight(100);
            } else if (scrollY > (rowCount * getHeight())) {
                bufferHeight = (rowCount * getHeight());
            } else if (mode == 0) {
                bufferHeight += scrollStep + ScreenManager.commandBar.getItemHeight();
            }
            bufferStep = 10;
            backBuffer = Image.createImage(PercentScale.scaleWidth(100), bufferHeight);
            bufferStep = 15;

            Graphics g = backBuffer.getGraphics();
            bufferStep = 20;
            g.setColor(backgroundColor);
            g.fillRect(0, 0, PercentScale.scaleWidth(100), bufferHeight);

            bufferStep = 30;
            Element element = null;
            for (int i = 0; i < screenElements.size(); i++) {
                element = (Element) screenElements.elementAt(i);
                if (element.getBottom() > offset) {
                    element.layout(element.getX(), element.getY() - offset);
                    element.paint(g);
                    element.layout(element.getX(), element.getY() + offset);
                }
                bufferStep++;
            }
            bufferStep = 100;
        } // end of constructing screen
        catch (Exception e) {
            System.out.println("constructing buffered screen exc: " + e.getMessage());
            System.out.println("CBF exc; nbOfEl: " + screenElements.size() + "; debug: " + bufferStep);
            backBuffer = null;
        }

    }

    public void keyPressed(int key) {
        ScreenManager.getCurrent().postEvent(key);
    }

    public void keyRepeated(int key) {
        ScreenManager.getCurrent().postEventDelayed(key);
    }

    /**
     * Stores the scroll state in a LoadRequest on the current widget and shows the loading
     * message. It then triggers a repaint, so the message appears before the next screen.
     */
    public void requestLoad() {
        LoadRequest req = new LoadRequest();
        req.setLastScroll(lastScroll);
        req.setScrollIndex(scrollIndex);
        req.setScrollPos(scrollPos);
        req.setMovedDown(movedDown);
        ScreenManager.getCurrent().setOwner(req);
        ready = false;
        LoadingOverlay.showMessage();
        scrollTo("AScreen: loader indication", scrollPos);
    }

    private void buildBufferAndPaint(int off) {
        paintSuspended = false;
        buildBuffer(off);
    }

    /**
     * Example: scrollPos -330, scrollIndex 1 and rowSpacing 320 draw the buffer at y -10.
     */
    private Image drawBuffer(Image buf) {
        offscreenGraphics.drawImage(buf, 0, scrollPos + rowSpacing * scrollIndex,
                Graphics.LEFT | Graphics.TOP);
        return offscreenImage;
    }

    /**
     * After repaintSole, the single element is drawn over the buffer and overlay and then put back
     * at its saved y. Each paint that gets past the early return restarts TaskQueue and runs
     * finishTransition, and errors are logged with the step reached.
     */
    public void paint(Graphics g) {
        int step = 0;
        try {
            step = 5;
            if (paintSuspended || (backBuffer == null)) {
                return;
            }

            if (screenShown) {
                step = 50;
                if (backBuffer != null) {
                    step = 55;
                    g.drawImage(drawBuffer(backBuffer), 0, 0, Graphics.LEFT | Graphics.TOP);
                    LoadingOverlay.paint(g, caption);
                }
            }
            else if (   (activeElement != null) && !stopped) {
                step = 500;
                if (backBuffer != null) {
                    step = 505;
                    g.drawImage(drawBuffer(backBuffer), 0, 0, Graphics.LEFT | Graphics.TOP);
                    LoadingOverlay.paint(g, caption);
                }
                if( activeElement != null) {
                    step = 600;
                    
                        activeElement.paint(g);
                        step = 700;
                }

            }
            step = 800;

            if (activeElement != null) {
                activeElement.layout(activeElement.getX(), savedScrollY);
                activeElement=null;
            }
            step = 900;
            screenShown = true;

            TaskQueue.start();
            
            finishTransition();

        } catch (Throwable ex) {
            System.out.println("paint exception: " + ex.getMessage());
            System.out.println("paint debug: " + step);
            System.out.println("CBFDebug: " + bufferStep + " BFHeight: " + bufferHeight);
            if (backBuffer != null) {
                System.out.println("paint debug bufSc size: " + backBuffer.getHeight());
            } else {
                System.out.println("paint debug bufSc is null.");
            }
        }

    }

    /**
     * With a LoadRequest owner, the saved page, last scroll and direction are restored, scrollPos
     * comes from getStackIndex and the buffer is built from that page; otherwise the screen starts
     * at the top.
     */
    public void showScreen(ViewState tree) {
        if (ready) {
            pendingScreen = null;
            processing = true;
            scrollY = tree.getInstanceId();
            caption = tree.isLocked();
            movingElements = tree.getOverlays();
            screenElements = tree.getRenderables();
            focusId = tree.getSelectedIndex();
            mode = tree.getHighlightIndex();

            ScreenManager.applyPending();
            // Set once the new screen is current, so that a paint of the old one cannot take it.
            needsLoadNotify = true;

            if (tree.getOwner() != null) {
                scrollIndex = tree.getOwner().getScrollIndex();
                lastScroll = tree.getOwner().getLastScroll();
                movedDown = tree.getOwner().isMovedDown();
                scrollPos = tree.getStackIndex();
                buildBufferAndPaint(scrollIndex * (rowCount * getHeight()) / 2);
            } else {
                scrollIndex = 0;
                lastScroll = 0;
                movedDown = true;
                scrollPos = 0;
                buildBufferAndPaint(0);
            }

            scrollTo("NEW SCREEN", scrollPos);

        } else {
            pendingScreen = tree;
        }
    }

    public boolean isFocused(int id) {
        return (focusId == id);
    }

    /**
     * While loading, this hides the message, drops the buffer, suspends painting and shows the
     * parked screen. Otherwise it sends the single pending onReady and clears processing.
     */
    private void finishTransition() {
        if (!ready) {
            LoadingOverlay.hideMessage();
            paintSuspended = true;
            backBuffer = null;
            ready = true;
            if (pendingScreen != null) {
                showScreen(pendingScreen);
            }
        } else {
            // Issue load notification
            if (needsLoadNotify) {
                Widget w = ScreenManager.getCurrent();
                if (w != null) {
                    w.onReady();
                }
                needsLoadNotify = false;
            }

            processing=false;
        }
    }

   
}
