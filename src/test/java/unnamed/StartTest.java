/*
 * Covers what happens at launch. The first start shows the trial screen, registers one token with
 * the server and signs in; exiting leaves statistics in a record store, and a later start sends
 * them along. Other tests cover an expired trial that demands an activation code, and a token the
 * server no longer knows, which leads to a form for entering one. stop(true) followed by
 * Emulator.start with the same AuctionServer relaunches the app against that server, so its tokens
 * and sign-ins carry over.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Test;

import auction.AuctionServer;
import support.Emulator;

public class StartTest {
    private Emulator emulator;

    @After
    public void stop() {
        emulator.stop();
    }

    @Test
    public void firstStartShowsTrialThenMenuAndExitSavesStatistics() throws Exception {
        emulator = Emulator.start();
        emulator.waitForScreen("TrialActivationScreen");
        emulator.waitForText(0, "0106044");
        assertTrue(emulator.drawnSince(0).contains("expire in 10 days."));
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForScreen("MainMenuForm");
        // After the first start the server holds exactly one token and one recorded sign-in.
        assertEquals(1, emulator.server.tokens.size());
        assertEquals(1, emulator.server.signIns.size());
        int mark = emulator.mark();
        emulator.press(Emulator.UP, Emulator.FIRE);
        // the platform's launcher shows once the MIDlet has ended
        emulator.waitForText(mark, "Launcher");
        // Opening with false requires the store to exist; MIDP throws RecordStoreNotFoundException
        // otherwise. The name must match the app's spelling exactly.
        RecordStore stats = RecordStore.openRecordStore("statitisticsStore", false);
        assertTrue(stats.getNumRecords() > 0);
        // the next start signs in with the saved statistics and the same token
        emulator.stop(true);
        emulator = Emulator.start(emulator.server, false);
        emulator.waitForScreen("TrialActivationScreen");
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForScreen("MainMenuForm");
        assertEquals(1, emulator.server.tokens.size());
        // The second sign-in entry is larger than the first because it now carries the saved
        // statistics, while the token count stays 1.
        assertTrue(emulator.server.signIns.get(1).size() > emulator.server.signIns.get(0).size());
    }

    @Test
    public void expiredTrialAsksForActivationAndRefusesWrongCode() throws Exception {
        emulator = Emulator.start();
        emulator.waitForScreen("TrialActivationScreen");
        Object settings = Emulator.get(Emulator.invoke(Class.forName("unnamed.ActivationController", true, emulator.loader()), "getInstance"), "settings");
        // The trial end time is set on the app's settings and flushed, so the restarted app reads
        // it and shows the activation form instead of the trial screen.
        Emulator.invoke(settings, "setTrialPeriodEndTime", "1000");
        Emulator.invoke(settings, "flush");
        emulator.stop(true);
        emulator = Emulator.start(emulator.server, false);
        emulator.waitForScreen("ActivationCodeForm");
        int mark = emulator.mark();
        emulator.type("1234");
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Wrong Code");
        assertEquals("ActivationCodeForm", emulator.screenName());
        // A wrong code leaves the form in place, registers no token and keeps the full version
        // off.
        assertTrue(emulator.server.tokens.isEmpty());
        assertFalse((Boolean) Emulator.invoke(settings, "isFullVersion"));
    }

    @Test
    public void tokenFormRegistersKnownTokenAndRefusesOthers() throws Exception {
        AuctionServer server = new AuctionServer();
        emulator = Emulator.start(server, true);
        emulator.waitForScreen("TrialActivationScreen");
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForScreen("MainMenuForm");
        // Takes the only token the server issued and removes it, so the next start can no longer
        // use the saved one.
        String token = server.tokens.keySet().iterator().next();
        // the server forgets the token: the next start asks for one by hand
        server.tokens.remove(token);
        emulator.stop(true);
        emulator = Emulator.start(server, false);
        emulator.waitForScreen("TrialActivationScreen");
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForScreen("TokenRegistrationForm");
        emulator.waitForText(0, "Please enter your registration token.");
        emulator.press(Emulator.LEFT_SOFT);
        int mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        // An empty token is refused before anything is sent.
        emulator.waitForText(mark, "Invalid user data!");
        emulator.press(Emulator.LEFT_SOFT);
        mark = emulator.mark();
        emulator.type("123456789012345");
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Wrong token. Please try again!");
        emulator.press(Emulator.LEFT_SOFT);
        String known = server.issueToken();
        // Fifteen CLEAR presses erase the fifteen digits typed earlier, so the freshly issued
        // token goes into an empty field.
        for (int i = 0; i < 15; i++) {
            emulator.press(Emulator.CLEAR);
        }
        mark = emulator.mark();
        emulator.type(known);
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "You are succesffully registered.");
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForScreen("MainMenuForm");
    }
}
