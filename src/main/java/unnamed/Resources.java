/*
 * Static access point for app properties, localized strings and images. setMidlet and
 * setBundleName supply the sources, and until a MIDlet is set, property lookups return the given
 * default. Strings and image file names both come from the resource bundle. An image whose key or
 * file cannot be resolved is replaced by one shared placeholder.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import net.sysarel.j2megui.common.ResourceBundle;

public class Resources {
    private static String bundleName = null;
    private static MIDlet midlet = null;
    private static Image missingImage = null;

    public static void setMidlet(MIDlet applicationMidlet) {
        midlet = applicationMidlet;
    }

    public static void setBundleName(String bundle) {
        bundleName = bundle;
    }

    public static String getAppProperty(String name) {
        return getAppPropertyOrDefault(name, null);
    }

    public static String getAppPropertyOrDefault(String name, String defaultValue) {
        // A null name returns null even when a default is given.
        if (name == null) {
            return null;
        }

        String value = null;
        if (midlet != null) {
            value = midlet.getAppProperty(name);
        }

        if (value == null) {
            value = defaultValue;
        }

        return value;
    }

    /** Lookup key and return value. */
    public static String getString(String key) {
        return getStringOrDefault(key, null);
    }

    /** Same as getString, but return specified default if not found. */
    public static String getStringOrDefault(String key, String defaultValue) {
        // A null key returns a fixed marker text instead of defaultValue.
        if (key == null) {
            return "Unknown key!";
        }

        return ResourceBundle.lookupString(bundleName, key, defaultValue);
    }

    public static Image getImage(String key) {
        String filename = ResourceBundle.lookupString(bundleName, key, (String) null);
        if (filename == null) {
            return getMissingImage();
        }

        return loadImage(filename);
    }

    private static Image loadImage(String filename) {
        Image image = null;

        try {
            image = Image.createImage(filename);
        } catch (Exception ex) {
            // Any failure to create the image, not just a missing file, falls back to the
            // placeholder.
            image = getMissingImage();
        }

        return image;
    }

    private static Image getMissingImage() {
        // Created on first need, then the same image is returned to every later caller.
        if (missingImage == null) {

            // The image was not found.  Draw an X in a square.
            missingImage = Image.createImage(16, 16);
            Graphics g = missingImage.getGraphics();
            g.setColor(0x000000);
            g.drawRoundRect(2, 2, 12, 12, 2, 2);
            g.setColor(0xff0000);
            g.drawLine(4, 4, 12, 12);
            g.drawLine(12, 4, 4, 12);
        }

        return missingImage;
    }
}
