/*
 * Tests the setup menu, help and locale. Helpers drive the main menu by focus index and read the
 * app's session state through the emulator's class loader. The JVM default Locale is saved when
 * each test instance is created and restored in @After, because the German test changes it and
 * later tests would otherwise start in German.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

import support.Emulator;

public class SetupHelpTest {
    private Emulator emulator;
    private final Locale locale = Locale.getDefault();

    @After
    public void stop() {
        Locale.setDefault(locale);
        emulator.stop();
    }

    /**
     * Calls SessionManager's static isLoggedIn within the app's own class loader, so the answer
     * reflects the running app.
     */
    private boolean signedIn() throws Exception {
        return (Boolean) Emulator.invoke(Class.forName("unnamed.SessionManager", true, emulator.loader()), "isLoggedIn");
    }

    /** Moves the main menu's focus to the button at that index and presses it. */
    private void openMenu(int button, String screen) {
        // At most six DOWN presses; if the index never matches, the waitForScreen after FIRE fails
        // instead of the loop running on.
        for (int i = 0; i < 6 && (Integer) Emulator.invoke(emulator.screen(), "getSelectedIndex") != button; i++) {
            emulator.press(Emulator.DOWN);
        }
        emulator.press(Emulator.FIRE);
        emulator.waitForScreen(screen);
    }

    /** Opens Help from the main menu, waits for its topics and opens the first one, which shows the text. */
    private void openFirstHelpTopic(String topics, String text) {
        openMenu(8, "HelpScreen");
        emulator.waitForText(0, topics);
        int mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForScreen("HelpDetailsScreen");
        emulator.waitForText(mark, text);
    }

    private void openSetup() {
        openMenu(6, "PersonalizeMenu");
    }

    @Test
    public void localizedSiteGoesWithTheNextRequest() throws Exception {
        emulator = Emulator.startToMenu();
        openSetup();
        int mark = emulator.mark();
        // Three DOWN presses then LEFT_SOFT open the fourth setup row, which shows the account
        // expiry. The next line dismisses it, goes back up three rows and opens the first row, the
        // locale screen.
        emulator.press(Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Your account expires at:");
        emulator.press(Emulator.LEFT_SOFT, Emulator.UP, Emulator.UP, Emulator.UP, Emulator.LEFT_SOFT);
        emulator.waitForScreen("LocaleScreen");
        mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Your current eBay site is: ");
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForScreen("PersonalizeMenu");
        emulator.choose("Back");
        emulator.waitForScreen("MainMenuForm");
        emulator.signInFrom('2', "SignInScreen", "MyEbayMenu");
        // The test waits until the sign-in has recorded "0:7", then requires "0:2" to be the very
        // first request.
        emulator.waitFor(() -> emulator.server.requests.contains("0:7"));
        assertEquals("0:2", emulator.server.requests.get(0));
    }

    @Test
    public void deleteProfileAsksAndSignsOut() throws Exception {
        emulator = Emulator.startToMenu();
        emulator.signInFrom('2', "SignInScreen", "MyEbayMenu");
        emulator.choose("Back");
        emulator.waitForScreen("MainMenuForm");
        openSetup();
        int mark = emulator.mark();
        emulator.press(Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "You are about to delete your eBay profile info");
        // RIGHT_SOFT declines the question and the session stays signed in. The focus stays on the
        // delete row, so LEFT_SOFT asks again, and a second LEFT_SOFT confirms.
        emulator.press(Emulator.RIGHT_SOFT);
        assertTrue(signedIn());
        mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "You are about to delete your eBay profile info");
        mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Your eBay profile is deleted!");
        assertFalse(signedIn());
        emulator.press(Emulator.LEFT_SOFT);
        emulator.choose("Back");
        emulator.waitForScreen("MainMenuForm");
        // After deletion, key '1' leads to the search sign-in screen again.
        emulator.press('1');
        emulator.waitForScreen("SearchSignInScreen");
    }

    @Test
    public void helpListsTopicsAndAboutShowsTheVersion() throws Exception {
        emulator = Emulator.startToMenu();
        openFirstHelpTopic("Search Item Bidding My account Setup Activation About", "Enter keywords or an item number");
        emulator.choose("Back");
        emulator.waitForScreen("HelpScreen");
        int mark = emulator.mark();
        // UP from the first topic wraps to the last one, About.
        emulator.press(Emulator.UP, Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Version 1.0.0");
    }

    @Test
    public void germanLocaleShowsGermanScreensAndHelp() throws Exception {
        // The default must change before start so the app picks up German from its first screen.
        Locale.setDefault(Locale.GERMAN);
        emulator = Emulator.startToMenu();
        assertTrue(emulator.drawnSince(0).contains("endet in 10 Tagen."));
        openFirstHelpTopic("Hilfe Suchen Artikel Bieten Mein Konto Einstellungen Aktivieren", "Geben Sie Stichwörter oder eine Artikelnummer ein");
    }
}
