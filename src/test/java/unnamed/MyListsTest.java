package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import support.Emulator;

public class MyListsTest {
    private Emulator emulator;

    @After
    public void stop() {
        emulator.stop();
    }

    @Test
    public void tabsShowTheUsersItemsAndStepThroughThem() throws Exception {
        emulator = Emulator.startToMenu();
        emulator.press('2');
        emulator.waitForScreen("SignInScreen");
        int mark = emulator.mark();
        emulator.signIn("alice", "alice1");
        emulator.waitForScreen("MyEbayMenu");
        emulator.waitForText(mark, "There are no items!");
        mark = emulator.mark();
        emulator.press(Emulator.RIGHT);
        emulator.waitForText(mark, "1/2");
        assertTrue(emulator.drawnSince(mark).contains("Pocket radio"));
        mark = emulator.mark();
        emulator.press(Emulator.DOWN);
        emulator.waitForText(mark, "2/2");
        assertTrue(emulator.drawnSince(mark).contains("Sold out radio"));
        mark = emulator.mark();
        emulator.press(Emulator.UP);
        emulator.waitForText(mark, "Pocket radio");
        mark = emulator.mark();
        emulator.press(Emulator.RIGHT);
        emulator.waitForText(mark, "1/1");
        assertTrue(emulator.drawnSince(mark).contains("Antique radio"));
        assertTrue(emulator.drawnSince(mark).contains("50.00"));
    }

    @Test
    public void tokenInvalidReplyLeadsToSignInAndBack() throws Exception {
        emulator = Emulator.startToMenu();
        emulator.signInFrom('2', "SignInScreen", "MyEbayMenu");
        emulator.server.tokens.values().forEach(r -> r.user = null);
        int mark = emulator.mark();
        emulator.choose("Refresh");
        emulator.waitForText(mark, "Are you sure?");
        mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Your eBay token is invalid.");
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForScreen("SignInResultScreen");
        emulator.signIn("alice", "alice1");
        emulator.waitForScreen("MyEbayMenu");
        assertTrue(emulator.server.tokens.values().stream().anyMatch(r -> "alice".equals(r.user)));
        mark = emulator.mark();
        emulator.press(Emulator.RIGHT);
        emulator.waitForText(mark, "Pocket radio");
    }
}
