package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        emulator.spell("alice");
        emulator.press(Emulator.DOWN);
        emulator.spell("wrong");
        mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Wrong user name or password");
        emulator.press(Emulator.LEFT_SOFT);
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
        emulator.snapshot("/tmp/signin.png");
    }
}
