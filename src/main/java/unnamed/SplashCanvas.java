package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The first canvas on the display. The screen size becomes known here, and every size in the
 * program is scaled from it.
 */
public class SplashCanvas extends Canvas {
    private String name;

    public SplashCanvas(MIDlet midlet) {
        setFullScreenMode(true);
        PercentScale.setPercents(getWidth(), getHeight());
        name = midlet.getAppProperty("MIDlet-Name");
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0x000000);
        g.drawString(name, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
    }
}
