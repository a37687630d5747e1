/*
 * Holds a selectable styled text item's heights, wrapped text and focus and shown flags. init
 * reads them all from a TextStyle and then applies its insets. select, deselect, show and hide
 * only flip the focused and checked flags.
 */
package unnamed;

/** BaseItemForm is a styled text item that can be selected (like a Menu)
 */
public abstract class BaseItemForm extends StyledTextItem implements Selectable
{
    /**
     * contentWidth must be set before init runs, because all three wraps use it.
     */
    public void init(TextStyle st, String text)
    {
        style = st;
        contentHeight = st.getIndent();

        // Example: end index 6 with spacing X 4 and left padding 3 gives a selected height of 12.
        // Any end index other than 5 or 6 reuses contentHeight.
        if (style.getEndIndex() == 5)
        {
            selectedHeight = st.getSpacingY();
        }
        else if (style.getEndIndex() == 6)
        {
            selectedHeight = st.getSpacingX()*style.getLeftPadding();
        }
        else
        {
            selectedHeight = contentHeight;
        }
        // Wrap the text for each of the fonts
        this.text = (String)TextWrapper.wrapToWords(contentWidth,
                text, st.getTitleFont(), 1).elementAt(2);
        altText = (String)TextWrapper.wrapToWords(contentWidth,
                text,st.getBodyFont(), 1).elementAt(2);
        lines = TextWrapper.wrapToLines(contentWidth, text,
                st.getSmallFont(), st.getLeftPadding());
        
        System.out.println("STRING "+this.text);
        
        applyInsets(st);
    }
    
    public void select()
    {
        focused = true;
    }
    
    public void deselect()
    {
        focused = false;
    }
    
    public void show()
    {
        checked = true;
    }
    
    public void hide()
    {
        checked = false;
     }
}
