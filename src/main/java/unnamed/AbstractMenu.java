/*
 * Keeps a menu of labels with a parallel list of actions and one selected index, and reacts to
 * navigation keys. bind must come first, since it sets focusIndex, the mode that decides whether
 * moveSelection moves at all. Back and forward step the selection and then ask the given Widget to
 * repaint this menu, while up and down give up focus instead. select and deselect flip focused and
 * register or unregister the menu with Globals.keyHandler.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class AbstractMenu extends ListView implements Selectable
{

    /**
     * True until the first item arrives; that first addItem sets selectedIndex to 0 and clears
     * this flag, so later additions keep the current selection.
     */
    public boolean active = true;
    public int focusIndex = -1;

    public void bind(HintPanel cfg)
    {
        theme = cfg;
        focusIndex = cfg.getMode();
        contentWidth = cfg.getWidth();
        contentHeight = cfg.getHeight();
        applyInsets(cfg);
    }

    public void addItem(String key, Element action)
    {
        if (active)
        {
            labels.addElement(key);
            extras.addElement(action);
            selectedIndex = 0;
            active = false;
        }
        else
        {
            labels.addElement(key);
            extras.addElement(action);
        }
    }

    public void setItem(int index, Element value)
    {
        // An index at or past the label count is ignored; a negative index reaches setElementAt,
        // which throws ArrayIndexOutOfBoundsException.
        if (index < labels.size())
        {
            extras.setElementAt(value, index);
        }
    }

    public void paint(Graphics g)
    {
        paintBackground(g);
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public void moveSelection(boolean forward)
    {
        // Only STYLE_PLAIN moves, one step at a time, clamped with no wrap: with three items,
        // forward from 2 stays at 2 and back from 0 stays at 0. Any other focusIndex, STYLE_BOXED
        // included, leaves the index alone. A single-item list is forced back to 0, and an empty
        // one is untouched.
        if (labels.size() > 1)
        {
            if (focusIndex != STYLE_BOXED)
            {
                if (focusIndex == STYLE_PLAIN)
                {
                    if (forward)
                    {
                        if (selectedIndex != labels.size() - 1)
                        {
                            selectedIndex++;
                        }
                    }
                    else if (selectedIndex != 0)
                    {
                        selectedIndex--;
                    }
                }
            }
        }
        else if (labels.size() > 0)
        {
            selectedIndex = 0;
        }
    }

    public void onBack(Widget dst)
    {
        moveSelection(false);
        dst.attachItem(this);
    }

    public void onForward(Widget dst)
    {
        moveSelection(true);
        dst.attachItem(this);
    }

    /**
     * Leaving vertically drops focus and key handling before the parent repaints this menu.
     */
    public void moveDown(Widget parent)
    {
        deselect();
        parent.attachItem(this);
    }

    public void moveUp(Widget parent)
    {
        deselect();
        parent.attachItem(this);
    }

    public void select()
    {
        focused = true;
        Globals.keyHandler.apply(this);
    }

    public void deselect()
    {
        focused = false;
        Globals.keyHandler.apply(this, 0);
    }
}
