/*
 * Paints a widget's frame and, when focused, its selection mark, both chosen by integers from its
 * DisplayConfig. The padded box is the content rectangle grown by the four paddings, and most
 * frame styles fill or outline that box. Frame style 6 also moves the content up by topPadding
 * while focused. It records this in a flag so repeated paints shift once and unfocusing undoes the
 * shift. The selection mark is drawn after the frame, so it lies on top.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class  ConfiguredWidget extends PaddedWidget {

    /**
     * True while the style-6 upward shift is applied. It keeps each paint from shifting the
     * content again.
     */
    private boolean shifted = false;
    public DisplayConfig style;

    public void paintBorder(Graphics g) {
        // The font height is the arc size for every rounded rectangle drawn below.
        Font font = style.getFont();
        switch (style.getFrameStyle()) {
            case 1:
                {
                    // Style 1 fills a buffer the size of the padded box with the shade colour. It
                    // is drawn with alpha processing over that box, so the colour's alpha channel
                    // blends.
                    int boxWidth = contentWidth + leftPadding + rightPadding;
                    // A buffer of one int per pixel of the padded box is allocated on each paint.
                    // For example, content of 100x20 with padding of 2 on every side gives 104x24,
                    // or 2496 entries.
                    int[] shadeArray = new int[boxWidth*(contentHeight + topPadding + bottomPadding)];
                    
                    for (int i = 0 ; i < shadeArray.length ; i++) {
                        shadeArray[i] = style.getShadeColor();
                    }
                    
                    // The last argument enables alpha processing in drawRGB, and boxWidth serves
                    // as the scan length because the buffer rows are exactly one box wide.
                    g.drawRGB(shadeArray, 0, boxWidth, contentX - leftPadding, contentY - topPadding, boxWidth, contentHeight + topPadding + bottomPadding, true);
                }
                break;

            case 2:
                g.setColor(style.getFillColor());
                // Style 2 outlines the padded box with rounded corners and does not fill it.
                g.drawRoundRect(contentX - leftPadding, contentY - topPadding, contentWidth + leftPadding + rightPadding, contentHeight + topPadding + bottomPadding, font.getHeight(), font.getHeight());
                break;

            case 3:

                g.setColor(style.getFillColor());            
                g.fillRect(contentX - leftPadding, contentY - topPadding, contentWidth + leftPadding + rightPadding, contentHeight + topPadding + bottomPadding);
                break;

            case 4:

                g.setColor(style.getFillColor());            
                g.fillRoundRect(contentX - leftPadding, contentY - topPadding, contentWidth + leftPadding + rightPadding, contentHeight + topPadding + bottomPadding, font.getHeight(), font.getHeight());
                break;
                
            case 5:
                g.setColor(style.getBorderColor());            
                // Style 5 paints the top, bottom, left and right padding bands in the border
                // colour. The left and right bands span the full padded height.
                g.fillRect(contentX - leftPadding, contentY - topPadding, leftPadding + rightPadding + contentWidth, topPadding);
                g.fillRect(contentX - leftPadding, contentBottom, leftPadding + rightPadding + contentWidth, bottomPadding);

                g.fillRect(contentX - leftPadding, contentY - topPadding, leftPadding, topPadding + bottomPadding + contentHeight);
                g.fillRect(contentRight, contentY - topPadding, rightPadding, topPadding + bottomPadding + contentHeight);

                g.setColor(style.getFillColor());            
                // The content fill is one pixel larger on each side, so it overlaps the inner edge
                // of the border bands.
                g.fillRect(contentX - 1, contentY - 1, contentWidth + 2, contentHeight + 2);
                break;

            case 6:
                if (focused && !shifted) {
                    // For example, with topPadding 4 and contentY 50, the content moves to 46
                    // while focused and back to 50 when focus leaves. Only contentY and
                    // contentBottom change.
                    contentBottom -= topPadding;
                    contentY -= topPadding;
                    shifted = true;
                } else if (!focused && shifted) {
                    contentBottom += topPadding;
                    contentY += topPadding;
                    shifted = false;
                }
                
                g.setColor(style.getFillColor());            
                g.fillRect(contentX - leftPadding, contentY - topPadding, contentWidth + leftPadding + rightPadding, contentHeight + bottomPadding + topPadding);

                g.setColor(style.getBorderColor());                            
                g.drawRect(contentX - leftPadding, contentY - topPadding, contentWidth + leftPadding + rightPadding, contentHeight + bottomPadding + topPadding);
                break;
                
            case 7:    
                g.setColor(style.getFillColor());
                g.fillRect(contentX, contentY, contentWidth, this.contentHeight + bottomPadding);                

                g.setColor(style.getTopColor());
                g.fillRect(contentX - leftPadding, contentY - topPadding, contentWidth + leftPadding + rightPadding, topPadding);                

                g.fillRect(contentX - leftPadding, contentY, leftPadding, contentHeight + bottomPadding);                

                // This top-coloured line sits one pixel below the line-coloured one drawn next,
                // directly under it.
                g.fillRect(contentX + style.getLineInset(), contentBottom + 1, contentWidth - 2*style.getLineInset(), style.getLineHeight());                

                g.setColor(style.getLineColor());
                g.fillRect(contentX + style.getLineInset(), contentBottom, contentWidth - 2*style.getLineInset(), style.getLineHeight());                

                g.setColor(style.getSideColor());
                g.fillRect(contentRight, contentY, rightPadding, contentHeight + bottomPadding);                
                break;

            // Frame styles outside 1 to 7 draw no frame.
            default:
        }
        if (focused) {
            switch (style.getSelectionStyle()) {

                case 1:
                    g.setColor(style.getSelectionColor());            
                    // Style 1 outlines the widget's whole bounds from getX and getY, while style 2
                    // uses the x and y fields.
                    g.drawRect(getX(), getY(), getWidth(), getHeight());
                    break;
    
                case 2:
                    
                    g.setColor(style.getSelectionColor());            
                    g.drawRoundRect(x, y, getWidth(), getHeight(), font.getHeight(), font.getHeight());
                    break;
                
                case 3:
                    {
                        // The offset moves the shade strips along, and the size is their
                        // thickness. One strip runs below the padded box and one along its right
                        // side.
                        int shadeX = style.getShadeOffset();
                        int shadeY = style.getShadeSize();

                        g.setColor(style.getBorderColor());

    
                        g.fillRect(x + leftMargin + shadeX, contentBottom + topPadding, contentWidth+leftPadding+rightPadding, shadeY);                //south
                        g.fillRect(contentRight + rightPadding, contentY - topPadding + shadeX, shadeY, contentHeight + bottomPadding + topPadding);  //east
                    }
                    break;
    
                default:
            }
        }
    }
}
