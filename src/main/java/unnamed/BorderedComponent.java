/*
 * Paints the padded box behind a widget in the style given by borderStyle: an outline in its color
 * for type 1, a solid fill for type 2, and nothing for any other type.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class BorderedComponent extends PaddedWidget {
    public Divider borderStyle = null;

    public void paintBackground(Graphics g) {
        // borderStyle starts null and must be assigned before the first paint.
        switch (this.borderStyle.getType()) {
            case 1:
                g.setColor(this.borderStyle.getColor());
                g.drawRect(this.x - this.leftPadding, this.y - this.topPadding, this.contentWidth + this.leftPadding + this.rightPadding, this.contentHeight + this.topPadding + this.bottomPadding);
                break;
            case 2:
                g.setColor(this.borderStyle.getColor());
                g.fillRect(this.x - this.leftPadding, this.y - this.topPadding, this.contentWidth + this.leftPadding + this.rightPadding, this.contentHeight + this.topPadding + this.bottomPadding);
        }

    }
}
