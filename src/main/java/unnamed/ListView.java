/*
 * Paints a row of labels in theme colors. The label at selectedIndex gets half the content width
 * and has its matching element from extras drawn below the row, while the other labels split the
 * remaining width evenly. Each paint rebuilds itemViews from the wrapped text views it drew. Only
 * theme mode 0 paints anything.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class ListView extends PaddedWidget {
    public HintPanel theme = null;
    public static int STYLE_PLAIN = 0;
    public static int STYLE_BOXED = 1;
    public static int ALIGN_LEFT = 0;
    public static int ALIGN_CENTER = 0;
    public static int ALIGN_RIGHT = 0;
    public static int ALIGN_JUSTIFY = 1;
    public Vector labels = new Vector();
    public Vector itemViews = new Vector();
    public Vector extras = new Vector();
    /**
     * At -1 no label matches, so every label is drawn unselected and no extra is painted.
     */
    public int selectedIndex = -1;
    private final int kind = 1;

    public ListView() {
    }

    public void paintBackground(Graphics g) {
        switch (theme.getMode()) {
            case 0:
                int cellWidth;
                int cellHeight;
                // Example: contentWidth 240 with four labels gives the selected cell 120 and each
                // other cell (240 - 120) / 3 = 40; a single label takes the full width.
                if (labels.size() > 1) {
                    cellWidth = this.contentWidth * 50 / 100;
                    cellHeight = (this.contentWidth - cellWidth) / (labels.size() - 1);
                } else {
                    cellWidth = this.contentWidth;
                    cellHeight = 0;
                }

                g.setColor(theme.getBackgroundColor());
                g.fillRect(this.x - this.leftPadding, this.y - this.topPadding, this.contentWidth + this.leftPadding + this.rightPadding, this.contentHeight + this.topPadding + this.bottomPadding);
                int rightX = 0;
                int cellY = 0;
                // Cleared first so the vector holds only this paint's views, in label order; a
                // null selected label adds none.
                this.itemViews.removeAllElements();

                for (int m = 0; m < this.labels.size(); ++m) {
                    WrappedText txt;
                    if (m != this.selectedIndex) {
                        txt = new WrappedText((String) this.labels.elementAt(m), cellHeight);
                        cellY = txt.getHeight();
                        txt.layout(this.x + rightX, this.y);
                        this.itemViews.addElement(txt);
                        g.setColor(this.theme.getInactiveColor());
                        // The inactive fill reaches one pixel above and below the text, and the
                        // outline spans the top and bottom padding.
                        g.fillRect(this.x + rightX, this.y - 1, cellHeight, cellY + 2);
                        g.setColor(this.theme.getBorderColor());
                        g.drawRect(this.x + rightX, this.y - this.topPadding, cellHeight, cellY + this.topPadding + this.bottomPadding);
                        rightX += cellHeight;
                        txt.paint(g);
                    } else if (this.labels.elementAt(m) != null) {
                        txt = new WrappedText((String) this.labels.elementAt(m), cellWidth);
                        cellY = txt.getHeight();
                        txt.layout(this.x + rightX, this.y);
                        this.itemViews.addElement(txt);
                        g.setColor(this.theme.getBackgroundColor());
                        g.fillRect(this.x + rightX, this.y - 1, cellWidth, cellY + 2);
                        g.setColor(this.theme.getBorderColor());
                        rightX += cellWidth;
                        txt.paint(g);
                        // extras must hold a Element at the selected index. It is placed below the
                        // label row at the widget's own x.
                        Element widget = (Element) this.extras.elementAt(m);
                        widget.layout(this.x, this.y + cellY + 1);
                        widget.paint(g);
                    } else {
                        // With a null selected label only its extra is drawn, placed using the
                        // height of the last text laid out, or 0 if none was laid out yet.
                        Element widget = (Element) this.extras.elementAt(m);
                        widget.layout(this.x, this.y + cellY + 1);
                        widget.paint(g);
                    }
                }
            default:
        }
    }
}
