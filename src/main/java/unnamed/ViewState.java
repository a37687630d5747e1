/*
 * Plain holder for a screen's saved state, filled by Widget.createSnapshot and Widget.saveState
 * and read through its getters. It keeps the Vector references it is given, so it shares those
 * lists with the Widget.
 */
package unnamed;

import java.util.Vector;

public class ViewState
{

    /**
     * Widget.destroy empties these same Vectors, so a snapshot taken before it ends up with empty
     * lists.
     */
    private Vector renderables = null;
    private Vector overlays = null;
    /**
     * Widget stores contentExtent here, plus height for a ScreenForm, and puts scrollOffset in
     * stackIndex.
     */
    private int instanceId = 0;
    private int stackIndex = 0;
    private boolean locked = false;
    /**
     * Widget puts its instance number here, its stackIndex in highlightIndex and its depth in
     * hoverIndex, which has no getter.
     */
    private int selectedIndex = -1;
    private int highlightIndex = -1;
    private int hoverIndex = -1;
    private LoadRequest owner = null;

    public void setRenderables(Vector list)
    {
        renderables = list;
    }

    public void setOverlays(Vector list)
    {
        overlays = list;
    }

    public void setInstanceId(int id)
    {
        instanceId = id;
    }

    public void setStackIndex(int index)
    {
        stackIndex = index;
    }

    public void setLocked(boolean state)
    {
        locked = state;
    }

    public void setSelectedIndex(int index)
    {
        selectedIndex = index;
    }

    public void setHighlightIndex(int index)
    {
        highlightIndex = index;
    }

    public void setHoverIndex(int index)
    {
        hoverIndex = index;
    }

    public void setOwner(LoadRequest r)
    {
        owner = r;
    }

    public Vector getRenderables()
    {
        return renderables;
    }

    public Vector getOverlays()
    {
        return overlays;
    }

    public int getInstanceId()
    {
        return instanceId;
    }

    public int getStackIndex()
    {
        return stackIndex;
    }

    public boolean isLocked()
    {
        return locked;
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public int getHighlightIndex()
    {
        return highlightIndex;
    }

    public LoadRequest getOwner()
    {
        return owner;
    }
}
