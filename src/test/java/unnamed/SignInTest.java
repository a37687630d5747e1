/*
 * Checks the sign-in form end to end. An empty submit is refused, and the character picker redraws
 * itself when the screen repaints and closes with Cancel. Typed text is drawn dark enough to read,
 * a wrong password is refused, and the right one registers a token for the user on the server and
 * opens the lists greeting that user.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.stream.IntStream;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Test;

import support.Emulator;

public class SignInTest {
    private Emulator emulator;

    @After
    public void stop() {
        emulator.stop();
    }

    @Test
    public void signInChecksFieldsAndPasswordThenOpensLists() throws Exception {
        emulator = Emulator.startToMenu();
        emulator.press('2');
        emulator.waitForScreen("SignInScreen");
        int mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Invalid user data! Please enter data again.");
        emulator.press(Emulator.LEFT_SOFT);
        // the character picker over the field is drawn again with its soft keys when the screen repaints; Cancel closes it
        emulator.press('#');
        mark = emulator.mark();
        ((Canvas) emulator.displayable()).repaint();
        emulator.waitForText(mark, "Select Cancel");
        emulator.press(Emulator.RIGHT_SOFT);
        emulator.spell("alice");
        // what is typed reads on the white screen: some of the field's text pixels are dark
        Object field = Emulator.get(emulator.screen(), "focusedItem");
        int left = (Integer) Emulator.get(field, "contentX"), right = (Integer) Emulator.get(field, "contentRight");
        int[] pixels = emulator.pixels();
        // Scans the field's content rectangle in a pixel array with rows of 176 entries. A pixel
        // counts as dark when masking with 0x808080 leaves 0, that is when red, green and blue are
        // each below 128: 0x7F7F7F passes, 0x808080 does not.
        assertTrue(IntStream.range((Integer) Emulator.get(field, "contentY"), (Integer) Emulator.get(field, "contentBottom"))
                .anyMatch(y -> IntStream.range(left, right).anyMatch(x -> (pixels[y * 176 + x] & 0x808080) == 0)));
        emulator.press(Emulator.DOWN);
        emulator.spell("wrong");
        mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Wrong user name or password");
        emulator.press(Emulator.LEFT_SOFT);
        // Five CLEAR presses erase the five letters of "wrong", so "alice1" goes into an empty
        // password field.
        for (int i = 0; i < 5; i++) {
            emulator.press(Emulator.CLEAR);
        }
        emulator.spell("alice1");
        mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Sign in successful !!!");
        assertTrue(emulator.server.tokens.values().stream().anyMatch(r -> "alice".equals(r.user)));
        mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForScreen("MyEbayMenu");
        emulator.waitForText(mark, "Hello alice");
    }
}
