/*
 * Base for screens: holds renderable and overlay Vectors, a primary and a secondary command handle
 * plus a list of further handles, and scroll and size fields. Each handle change binds the command
 * to this widget with setPayload, or unbinds it, and then has Globals.commandBar refresh this
 * screen. Repaint and text requests reach Globals.canvas only while the canvas reports this
 * widget's instance number as focused. createSnapshot and saveState pack the state into a
 * ViewState, and destroy clears everything, after which the list fields are null.
 */
package unnamed;

import java.util.Vector;

/**
 * Base screen: command handles, overlay and renderable lists, and registration through
 * Globals.canvas.
 */
public abstract class Widget implements Titled, CommandProvider, Performable
{

    public Vector renderables = new Vector();
    public Vector overlays = new Vector();
    public Element focusedItem = null;
    public int width = 0;
    public int height = 0;
    public int marginLeft = 0;
    public int marginTop = 0;
    public int marginRight = 0;
    public int marginBottom = 0;
    public int contentExtent = 0;
    public int originX = 0;
    public int originY = 0;
    /**
     * Screen scroll position; addOverlay subtracts it from an overlay's offset, and snapshots
     * store it as stackIndex.
     */
    public int scrollOffset = 0;
    public int clipHeight = 0;
    public boolean frozen = false;
    public String label = "";
    public NamedValue primaryHandle = null;
    public NamedValue secondaryHandle = null;
    public Vector handles = new Vector();
    public boolean visible = false;
    public boolean enabled = false;
    private boolean paused = false;
    /**
     * depth is captured from Globals.canvas when the widget is constructed.
     */
    public int depth = Globals.canvas.getDepth();
    /**
     * Shared counter: each constructor takes its current value as the instance number, so the
     * first widget gets 0, and then increments it.
     */
    public static int instanceCount = 0;
    private int instanceNumber = 0;
    public int stackIndex = -1;
    private LoadRequest owner = null;

    /**
     * Field initializers run before this body, so Globals.canvas must be set before any Widget is
     * built, or reading depth throws NullPointerException.
     */
    public Widget()
    {
        instanceNumber = instanceCount;
        instanceCount++;
        System.out.println("refCounter" + instanceCount);
    }

    public void setBounds(int x, int y, int w, int h)
    {
        originX = x;
        originY = y;
        width = w;
        height = h;
    }

    public Element getFocusedItem()
    {
        return focusedItem;
    }

    /**
     * Example: offset 120 with scrollOffset 40 lays the element out at 80.
     */
    public void addOverlay(Element element, int compartment, int offset)
    {
        element.layout(compartment, offset - scrollOffset);
        overlays.addElement(element);
    }

    public void removeOverlay(Element element)
    {
        // onRelease runs only when the element was in the list, so removing it twice releases it
        // once.
        if (overlays.removeElement(element))
        {
            element.onRelease();
        }
    }

    /**
     * offset only guards the call, which needs it to be below the overlay count. At most one
     * overlay is removed, the first that is neither a ScrollableItem nor a StyledItem: with
     * [ScrollableItem, A, B] and offset 0, A is removed.
     */
    public void removeFirstOverlay(int offset)
    {
        if (offset < overlays.size())
        {
            for (int i = 0; i < overlays.size(); i++)
            {
                Element element = (Element) overlays.elementAt(i);
                if (element instanceof ScrollableItem |
                        element instanceof StyledItem)
                {
                }
                else
                {
                    removeOverlay(element);
                    return;
                }
            }
        }
    }

    /**
     * An ItemDetailsScreen is released before removal; other elements are only removed.
     */
    public void removeRenderable(Element element)
    {
        if (element instanceof ItemDetailsScreen)
        {
            ((ItemDetailsScreen) element).onRelease();
        }
        renderables.removeElement(element);
    }

    public void removeRenderableAt(int index)
    {
        // An index at or past the size is ignored; a negative one throws
        // ArrayIndexOutOfBoundsException from removeElementAt.
        if (index < renderables.size())
        {
            renderables.removeElementAt(index);
        }
    }

    /**
     * Both post methods map the value through KeyMapper.mapKey and pass the key to
     * Globals.keyHandler, and do nothing while paused.
     */
    public void postEvent(int delay)
    {
        if (!paused)
        {
            Globals.keyHandler.handleKey(KeyMapper.mapKey(delay));
        }
    }

    public void postEventDelayed(int delay)
    {
        if (!paused)
        {
            Globals.keyHandler.handleKey(KeyMapper.mapKey(delay));
        }
    }

    public void pause()
    {
        paused = true;
    }

    public void resume()
    {
        paused = false;
    }

    public abstract void layout();

    public abstract void release();

    public String getTitle()
    {
        return label;
    }

    /**
     * The payload ties the command to this widget; the clear and remove methods and destroy undo
     * it with clearPayload.
     */
    public void setPrimaryHandle(NamedValue command)
    {
        command.setPayload(this);
        primaryHandle = command;
        Globals.commandBar.refreshScreen(this);
    }

    public void setSecondaryHandle(NamedValue command)
    {
        command.setPayload(this);
        secondaryHandle = command;
        Globals.commandBar.refreshScreen(this);
    }

    public void addHandle(NamedValue command)
    {
        command.setPayload(this);
        handles.addElement(command);
        Globals.commandBar.refreshScreen(this);
    }

    public void removeHandle(NamedValue commands)
    {
        // The payload is cleared even if the command was not in the list.
        handles.removeElement(commands);
        commands.clearPayload();
        handles.trimToSize();
        Globals.commandBar.refreshScreen(this);
    }

    public void clearPrimaryHandle()
    {
        if (primaryHandle != null)
        {
            primaryHandle.clearPayload();
            primaryHandle = null;
        }
        Globals.commandBar.refreshScreen(this);
    }

    public void clearSecondaryHandle()
    {
        if (secondaryHandle != null)
        {
            secondaryHandle.clearPayload();
            secondaryHandle = null;
        }
        Globals.commandBar.refreshScreen(this);
    }

    public NamedValue getBackCommand()
    {
        return primaryHandle;
    }

    public NamedValue getHelpCommand()
    {
        return secondaryHandle;
    }

    /**
     * Returns null rather than an empty Vector when there are no handles, so callers must check
     * for it.
     */
    public Vector getRows()
    {
        if (handles.size() > 0)
        {
            return handles;
        }
        return null;
    }

    /**
     * Must be the last call: handles, renderables and overlays become null, so later handle or
     * overlay calls throw NullPointerException. Emptying the Vectors also empties any ViewState
     * that shares them, and the shared Globals.editorTracker and Globals.commandBar are reset.
     */
    public void destroy()
    {
        focusedItem = null;
        if (primaryHandle != null)
        {
            primaryHandle.clearPayload();
            primaryHandle = null;
        }
        if (secondaryHandle != null)
        {
            secondaryHandle.clearPayload();
            secondaryHandle = null;
        }
        for (int i = 0; i < handles.size(); i++)
        {
            ((NamedValue) handles.elementAt(i)).clearPayload();
        }
        handles.removeAllElements();
        handles = null;
        renderables.removeAllElements();
        renderables = null;
        overlays.removeAllElements();
        overlays = null;
        Globals.editorTracker.reset();
        Globals.commandBar.reset();
    }

    public void notifyText(String text)
    {
        if (isRegistered())
        {
            Globals.canvas.scrollTo(text, scrollOffset);
        }
    }

    public void attachItem(Element item)
    {
        if (isRegistered())
        {
            Globals.canvas.repaintElement(item);
        }
    }

    public void attachItemFirst(Element item)
    {
        if (isRegistered())
        {
            Globals.canvas.repaintSole(item, true);
        }
    }

    public boolean isRegistered()
    {
        // Only a registered widget forwards text and items to Globals.canvas.
        return Globals.canvas.isFocused(instanceNumber);
    }

    /**
     * The snapshot shares the Vectors rather than copying them. For a ScreenForm, height is added
     * to the extent: contentExtent 300 and height 200 store 500.
     */
    public ViewState createSnapshot()
    {
        ViewState snapshot = new ViewState();
        snapshot.setOverlays(overlays);
        snapshot.setRenderables(renderables);
        if (this instanceof ScreenForm)
        {
            snapshot.setInstanceId(contentExtent + height);
        }
        else
        {
            snapshot.setInstanceId(contentExtent);
        }
        snapshot.setStackIndex(scrollOffset);
        snapshot.setLocked(frozen);
        snapshot.setSelectedIndex(instanceNumber);
        snapshot.setHighlightIndex(stackIndex);
        snapshot.setHoverIndex(depth);
        snapshot.setOwner(owner);
        return snapshot;
    }

    public void onReady()
    {
    }

    /**
     * With addToHistory, it builds the same snapshot as createSnapshot but with no owner and hands
     * it to Globals.canvas.showScreen; without it, the method only clears owner.
     */
    public void saveState(boolean addToHistory)
    {
        if (addToHistory)
        {
            ViewState data = new ViewState();
            data.setOverlays(overlays);
            data.setRenderables(renderables);
            if (this instanceof ScreenForm)
            {
                data.setInstanceId(contentExtent + height);
            }
            else
            {
                data.setInstanceId(contentExtent);
            }
            data.setStackIndex(scrollOffset);
            data.setLocked(frozen);
            data.setSelectedIndex(instanceNumber);
            data.setHighlightIndex(stackIndex);
            data.setHoverIndex(depth);
            data.setOwner(null);
            Globals.canvas.showScreen(data);
        }
        else
        {
            owner = null;
        }
    }

    public void setOwner(LoadRequest r)
    {
        owner = r;
    }
}
