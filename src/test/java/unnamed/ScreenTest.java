package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import support.Emulator;

public class ScreenTest {
    private Emulator emulator;

    @After
    public void stop() {
        emulator.stop();
    }

    private int focus() {
        return (Integer) Emulator.invoke(emulator.screen(), "getSelectedIndex");
    }

    @Test
    public void focusWrapsAndPopRestoresTheScreenBelowWithItsFocus() throws Exception {
        emulator = Emulator.startToMenu();
        assertEquals(0, focus());
        emulator.press(Emulator.UP);
        assertEquals(10, focus());
        emulator.press(Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.DOWN);
        assertEquals(8, focus());
        emulator.press(Emulator.FIRE);
        emulator.waitForScreen("HelpScreen");
        // Back, alone on the right soft key
        emulator.press(Emulator.RIGHT_SOFT);
        emulator.waitForScreen("MainMenuForm");
        assertEquals(8, focus());
    }
}
