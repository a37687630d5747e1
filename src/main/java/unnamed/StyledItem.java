/*
 * Base for painted bars with a size, an offset and a visibility flag. applyStyle keeps the divider
 * style and its insets, and paint fills a single rectangle in the style's colour, only while
 * visible.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class StyledItem extends BorderedComponent {
  public int height = 0;
  public int width =  0;
  public int offsetY = 0, offsetX = 0;
  public boolean visible = false;
  
  public int gap = 0;

  public void applyStyle(Divider style) {
    borderStyle = style;
    applyInsets(style);
  }

  public void paint(Graphics g) {
     if(visible == true) {
      paintBackground(g);
      g.setColor(borderStyle.getColor());
      // Scroll indicators also shift by offsetX and span the full padded content height at their
      // own width.
      if ( this instanceof ScrollIndicator)
          g.fillRect(contentX - leftPadding - offsetX, contentY - topPadding - offsetY, width, contentHeight + topPadding + bottomPadding);
       else g.fillRect(contentX - leftPadding, contentY - topPadding - offsetY,  contentWidth + leftPadding + rightPadding, height);
    }
  }
}
