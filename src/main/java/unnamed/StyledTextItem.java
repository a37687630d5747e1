/*
 * Paints a padded text widget in three layers. A frame is chosen by the style's anchor index, and
 * the text drawn while focused is chosen by its end index. For style id 1009 a check box is then
 * drawn over the text. Focus switches the frame height from contentHeight to selectedHeight and
 * selects the colour, font and string drawn; paint only forwards to paintContent.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * content and operations for text
 */

public abstract class StyledTextItem
        extends PaddedWidget {
    
    // controls the appearance of all text
    public TextStyle style = null;
    
    // text of object
    public String text = "";
    
    // small text
    public String altText = "";
    
    // line count at index 0, lines from index 2
    public Vector lines = null;
    
    // height when focused
    public int selectedHeight = 0;
    
    // state of object if it has been selected by user
    public boolean checked = false;

    /**
     * Performs rendering 
     * 
     * @param g
     *            <code>Graphics</code> to render to
     */
    public void paintContent(Graphics g) {
        g.setFont(style.getTitleFont());
        
        // With end index 0 and focus, the frame gets getTopPadding's colour and the text below
        // gets getLabelWidth's, the reverse of every other case.
        if ( style.getEndIndex() == 0 & focused) {
            g.setColor(style.getTopPadding());
        } else {
            g.setColor(style.getLabelWidth());
        }
        
        // The frame and the check box centre both use this height, so a focused item can be taller
        // than an unfocused one.
        int height = 0;
        
        if (focused) {
            height = selectedHeight;
        } else {
            height = contentHeight;
        }
        
        // Anchor index values other than 1 to 5 draw no frame.
        switch (style.getAnchorIndex()) {
            case 1:
                // The frame extends beyond the content by each padding: contentX 10 with
                // leftPadding 4 starts it at x 6, and its width is contentWidth plus both side
                // paddings.
                g.drawRect(contentX - leftPadding, contentY
                        - topPadding, contentWidth + leftPadding + rightPadding, height + topPadding + bottomPadding);
                break;
            case 2:
                // Arc width and height equal the content height, so height 20 gives corner arcs 20
                // pixels across and fully rounded ends.
                g.drawRoundRect(contentX - leftPadding, contentY - topPadding,
                                contentWidth + leftPadding + rightPadding, height + topPadding + bottomPadding,
                                height, height);
                break;
            case 3:
                g.fillRect(contentX - leftPadding, contentY - topPadding,
                           contentWidth + leftPadding + rightPadding, height + topPadding + bottomPadding);
                break;
            case 4:
                g.fillRoundRect(contentX - leftPadding, contentY - topPadding,
                                contentWidth + leftPadding + rightPadding, height + topPadding + bottomPadding,
                                height, height);
                break;
            case 5:
                // Anchor index 5 only underlines the widget along its bottom edge, at y plus
                // getHeight.
                g.drawLine(getX(), y + getHeight(), getX()
                        + getWidth(), y + getHeight());
        }
        
        if (focused) {
            // End index values outside 0 to 8 draw no text while focused.
            switch (style.getEndIndex()) {
                case 0:
                    g.setFont(style.getTitleFont());
                    g.setColor(style.getLabelWidth());
                    g.drawString(text, contentX, contentY, Graphics.TOP | Graphics.LEFT);
                    break;
                case 1:
                    g.setFont(style.getTitleFont());
                    g.setColor(style.getRightPadding());
                    g.drawString(text, contentX, contentY, Graphics.TOP | Graphics.LEFT);
                    break;
                case 2:
                    g.setColor(style.getLabelHeight());
                    g.drawRect(getX(), getY(), getWidth(), getHeight());
                    g.setFont(style.getTitleFont());
                    g.setColor(style.getTopPadding());
                    g.drawString(text, contentX, contentY, Graphics.TOP | Graphics.LEFT);
                    break;
                case 3:
                    g.setColor(style.getLabelHeight());
                    g.drawRoundRect(x, y, getWidth(), getHeight(), contentHeight, contentHeight);
                    g.setFont(style.getTitleFont());
                    g.setColor(style.getTopPadding());
                    g.drawString(text, contentX, contentY, Graphics.TOP | Graphics.LEFT);
                    break;
                case 4:
                    g.setFont(style.getTitleFont());
                    g.setColor(style.getTopPadding());
                    g.drawString(text, contentX, contentY, Graphics.TOP | Graphics.LEFT);
                    break;
                case 5:
                    // Only this case draws altText, and it uses the body font.
                    g.setFont(style.getBodyFont());
                    g.setColor(style.getTopPadding());
                    g.drawString(altText, contentX, contentY, Graphics.TOP | Graphics.LEFT);
                    break;
                case 6:
                    g.setColor(style.getTopPadding());
                    g.setFont(style.getSmallFont());
                    
                    int offset = 0;
                    // Element 0 holds the line count as an Integer and element 1 is skipped, so
                    // line i is read from index i + 2. With a count of 2, elements 2 and 3 are
                    // drawn at contentY and at contentY plus one small-font height.
                    int numOfLines = ((Integer) lines.elementAt( 0)).intValue();
                    
                    for (int i = 0; i < numOfLines; i++) {
                        g.drawString((String) lines.elementAt( i + 2), contentX, contentY + offset, Graphics.TOP | Graphics.LEFT);
                        offset += style.getSmallFont().getHeight();
                    }
                    
                    break;
                case 7:
                    g.setColor(style.getLabelHeight());
                    // The fill is one pixel wider than the widget, then top and bottom edge lines
                    // are drawn over it before the text.
                    g.fillRect(getX(), getY(), getWidth() + 1, getHeight());
                    g.setColor(style.getRightPadding());
                    g.drawLine(getX(), y, getX()
                            + getWidth(), y);
                    g.drawLine(getX(), y + getHeight(), getX()
                            + getWidth(), y + getHeight());
                    g.setColor(style.getTopPadding());
                    g.setFont(style.getTitleFont());
                    g.drawString(text, contentX, contentY, Graphics.TOP | Graphics.LEFT);
                    break;
                case 8:
                    g.setColor(style.getLabelHeight());
                    g.fillRect(x, y, getWidth(), getHeight());
                    g.setColor(style.getRightPadding());
                    // The text is shifted 2 pixels right of contentX.
                    g.drawString(text, contentX + 2, contentY, Graphics.TOP | Graphics.LEFT);
                    break;
            }
        } else {
            // Unfocused items always draw text in the title font and getTopPadding's colour,
            // whatever the end index.
            g.setFont(style.getTitleFont());
            g.setColor(style.getTopPadding());
            g.drawString(text, contentX, contentY, Graphics.TOP | Graphics.LEFT);
        }
        
        // paint checkbox
        if (styleId == 1009) {
            // When styleId is 1009 the style must be a CheckBoxStyle, otherwise this cast throws
            // ClassCastException.
            CheckBoxStyle checkStyle = (CheckBoxStyle) style;
            // CheckBoxStyle.getWidth returns 0, so markX equals x.
            int markX = x + 15 *
                checkStyle.getWidth() / 100;
            int spec = 0;
            int markWidth = checkStyle.getSize();
            int markY = 0;
            
            if (!focused) {
                // Centres the box vertically: contentY 20, contentHeight 30 and size 10 give 20 +
                // 15 - 5 = 30. spec is 0, so it shifts nothing.
                markY = contentY +
                    50 * contentHeight / 100 -
                    markWidth / 2 - spec;
            } else {
                markY = contentY +
                    50 * selectedHeight / 100 -
                    markWidth / 2 - spec;
            }
            
            // rounded border
            if (checkStyle.getShape() == 1) {
                g.setColor(checkStyle.getLabelHeight() );
                // Shape values other than 0 and 1 draw no box, and mark values other than 0 and 1
                // draw nothing when checked.
                g.drawRoundRect(markX, markY, markWidth, markWidth, markWidth, markWidth);
                
                // soft mark fill     
                if ( checked) {
                    g.setColor( checkStyle.getLabelHeight() );
                    
                    if ( checkStyle.getMark() == 0) {
                        // The fill starts one pixel in and is one pixel smaller, so it covers the
                        // inside of the outline, which spans markWidth + 1 pixels.
                        g.fillRoundRect(markX + 1, markY + 1, markWidth - 1, markWidth - 1, markWidth - 1, markWidth - 1);
                    } else if ( checkStyle.getMark() == 1) {
                        // hard mark cross
                        g.drawChar('x', markX, markY - 1, Graphics.TOP | Graphics.LEFT);
                    }
                }
            } else if ( checkStyle.getShape() == 0) {
                // rectangular border
                g.setColor( checkStyle.getLabelHeight() );
                g.drawRect(markX, markY, markWidth, markWidth);
                
                // soft mark fill     
                if ( checked) {
                    g.setColor( checkStyle.getLabelHeight() );
                    
                    if ( checkStyle.getMark() == 0) {
                        // As with the rounded box, the fill sits just inside the outline, because
                        // drawRect of width w covers w + 1 pixels.
                        g.fillRect(markX + 1, markY + 1, markWidth - 1, markWidth - 1);
                    } else if ( checkStyle.getMark() == 1) {
                        // hard mark cross
                        g.drawChar('x', markX, markY - 1, Graphics.TOP | Graphics.LEFT);
                    }
                }
            }
            
        }
    }

    /**
     * Call focused content painting
     * 
     * @param g
     */    
    public void paint( Graphics g) {
        // Because this is the only step, overriding paintContent in a subclass also changes what
        // paint draws.
        paintContent( g);
    }
    
}
