/*
 * Horizontal bar that shows two strings side by side, each in a DualTextBarSide 45% of the screen
 * wide, both themed from style component 1018. Paint fills a white strip the full screen width,
 * puts the left text at the bar's left edge and ends the right text at its right edge, then paints
 * both.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class DualTextBar extends PaddedWidget {

    private DisplayConfig theme;
    public DualTextBarSide leftText;
    public DualTextBarSide rightText;
    public int textWidth = (45 * PercentScale.scaleWidth(100)) / 100; // 45% of the screen width

    public DualTextBar(String leftString, String rightString) {
        super();

        styleId = 1018;
        theme = (DisplayConfig) ScreenManager.styles.createComponent(styleId);

        leftText = new DualTextBarSide(this, theme, leftString, textWidth);
        rightText = new DualTextBarSide(this, theme, rightString, textWidth);

        contentWidth = theme.getWidth();
        contentHeight = theme.getFont().getHeight();

        applyInsets(theme);
    }

    public void paint(Graphics g) {

        // paint background
        g.setColor(0xffffff);
        g.fillRect(contentX, contentY, PercentScale.scaleWidth(100), contentHeight);

        // layout text wrappers
        leftText.layout(contentX, contentY);
        rightText.layout(contentRight - textWidth, contentY);

        // paint wrapper text
        leftText.paint(g);
        rightText.paint(g);
    }
    
    public void setLeftText(String aText){
        leftText.setText(aText);
    }

    public void setRightText(String aText){
        rightText.setText(aText);
    }
}
