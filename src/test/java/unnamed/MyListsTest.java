package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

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
        // the row has its own room between the tabs and the counter: its title and time left lie on the list's background
        Object view = ((Vector) Emulator.get(emulator.screen(), "renderables")).lastElement();
        Object row = ((Vector) Emulator.get(view, "extras")).elementAt((Integer) Emulator.get(view, "selectedIndex"));
        int background = (Integer) Emulator.invoke(Emulator.get(view, "theme"), "getBackgroundColor");
        assertEquals(background, emulator.background(Emulator.get(row, "subtitleLabel")));
        assertEquals(background, emulator.background(Emulator.get(row, "timeValue")));
        // the list keeps the keys across the Options popup: one down after it closes moves
        emulator.press(Emulator.RIGHT_SOFT, Emulator.RIGHT_SOFT);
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
        // Refresh, Yes: the list loads again and offers no Details until it has its item
        mark = emulator.mark();
        synchronized (emulator.server) {
            emulator.choose("Refresh");
            emulator.waitForText(mark, "Are you sure?");
            emulator.press(Emulator.LEFT_SOFT);
            assertNotEquals("Details", emulator.leftLabel());
            mark = emulator.mark();
        }
        emulator.waitForText(mark, "Antique radio");
        assertEquals("Details", emulator.leftLabel());
    }

    /** Refresh, then Yes: the stand-in no longer knows the token, and its message leads to the sign-in form. */
    private void refreshIntoSignIn() throws Exception {
        int mark = emulator.mark();
        emulator.choose("Refresh");
        emulator.waitForText(mark, "Are you sure?");
        mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Your eBay token is invalid.");
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForScreen("SignInResultScreen");
    }

    @Test
    public void tokenInvalidReplyLeadsToSignInAndBack() throws Exception {
        emulator = Emulator.startToMenu();
        emulator.signInFrom('2', "SignInScreen", "MyEbayMenu");
        int mark = emulator.mark();
        emulator.press(Emulator.RIGHT);
        emulator.waitForText(mark, "Pocket radio");
        emulator.server.tokens.values().forEach(r -> r.user = null);
        // No on the question leaves the screen as it was, without the popup or the question
        int[] before = emulator.pixels();
        mark = emulator.mark();
        emulator.choose("Refresh");
        emulator.waitForText(mark, "Are you sure?");
        emulator.press(Emulator.RIGHT_SOFT);
        assertArrayEquals(before, emulator.pixels());
        refreshIntoSignIn();
        // a refused sign-in leaves the list that failed to load empty, with no Details to press
        emulator.spell("alice");
        emulator.press(Emulator.DOWN);
        emulator.spell("wrong");
        mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Wrong user name or password");
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForScreen("MyEbayMenu");
        assertTrue(emulator.alerts().isEmpty());
        emulator.press(Emulator.LEFT_SOFT);
        refreshIntoSignIn();
        emulator.signIn("alice", "alice1");
        emulator.waitForScreen("MyEbayMenu");
        assertTrue(emulator.server.tokens.values().stream().anyMatch(r -> "alice".equals(r.user)));
        emulator.press(Emulator.LEFT);
        mark = emulator.mark();
        emulator.press(Emulator.RIGHT);
        emulator.waitForText(mark, "Pocket radio");
        // the load fails without the stand-in and asks once; No leads to the main menu, without the question's soft keys
        emulator.server.stop();
        mark = emulator.mark();
        emulator.choose("Refresh");
        emulator.waitForText(mark, "Are you sure?");
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitFor(() -> emulator.alerts().size() == 1);
        Thread.sleep(1000);
        assertEquals(1, emulator.alerts().size());
        emulator.press(Emulator.RIGHT_SOFT);
        emulator.waitForScreen("MainMenuForm");
        mark = emulator.mark();
        emulator.press(Emulator.DOWN);
        assertFalse(emulator.drawnSince(mark).contains("Yes"));
    }
}
