/*
 * Checks the main menu's focus movement and that Back from Help restores the menu with the same
 * focused index. It also calls TextWrapper.wrapToWords directly, through the emulator's class
 * loader, to check how a long word is split.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.After;
import org.junit.Test;

import support.Emulator;

public class ScreenTest {
    private Emulator emulator;

    @After
    public void stop() {
        emulator.stop();
    }

    /**
     * Reads the focused index of the current screen by reflection.
     */
    private int focus() {
        return (Integer) Emulator.invoke(emulator.screen(), "getSelectedIndex");
    }

    @Test
    public void focusWrapsPopRestoresTheScreenBelowWithItsFocusAndLinesFillTheWidth() throws Exception {
        emulator = Emulator.startToMenu();
        assertEquals(0, focus());
        emulator.press(Emulator.UP);
        // UP from the first entry wraps to index 10.
        assertEquals(10, focus());
        emulator.press(Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.DOWN);
        assertEquals(8, focus());
        emulator.press(Emulator.FIRE);
        emulator.waitForScreen("HelpScreen");
        // Back, alone on the right soft key
        emulator.press(Emulator.RIGHT_SOFT);
        emulator.waitForScreen("MainMenuForm");
        assertEquals(8, focus());
        // wrapped lines are filled to the width
        Font font = Font.getDefaultFont();
        Class wrapper = Class.forName("unnamed.TextWrapper", true, emulator.loader());
        // The width is exactly four 'm' characters, so ten of them end as lines "mmmm", "mmmm",
        // "mm" at elements 2 to 4. Only those elements are checked.
        Vector lines = (Vector) Emulator.invoke(wrapper, "wrapToWords", 4 * font.charWidth('m'), "mmmmmmmmmm", font, 3);
        assertEquals("mmmm", lines.elementAt(2));
        assertEquals("mmmm", lines.elementAt(3));
        assertEquals("mm", lines.elementAt(4));
    }
}
