/*
 * Tests the search form against an AuctionServer. openSearch starts the emulator on a fresh server
 * or on one the test has filled, then signs in through key '1' and lands on the search screen. The
 * tests cover paging through matching results with the soft keys, the app's own checks on keywords
 * and price fields, an empty result, narrowing by category and store scope, and fetching a further
 * page when stepping past the last loaded result. Where it matters, the server's requests list is
 * inspected to count what actually reached the server.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import auction.AuctionServer;
import support.Emulator;

public class SearchTest {
    private Emulator emulator;

    @After
    public void stop() {
        emulator.stop();
    }

    private void openSearch() throws Exception {
        openSearch(new AuctionServer());
    }

    private void openSearch(AuctionServer server) throws Exception {
        emulator = Emulator.startToMenu(server);
        emulator.signInFrom('1', "SearchSignInScreen", "SearchScreen");
    }

    @Test
    public void keywordsAndPriceRangeStepThroughTheMatchingItems() throws Exception {
        openSearch();
        emulator.spell("radio");
        emulator.focus("minPriceInput");
        emulator.type("10");
        emulator.focus("maxPriceInput");
        emulator.type("20");
        int mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForScreen("SearchResultsScreen");
        emulator.waitForText(mark, "Old tube radio Current bid: 15.00 (EUR)");
        // pageNum is read from the result table by reflection while the first match is shown.
        assertEquals(3, Emulator.get(Emulator.get(emulator.screen(), "resultTable"), "pageNum"));
        mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Kitchen radio");
        mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Radio in a box");
        // the Options popup: its rows' text (0x222E9C) is no row's background; closed, it leaves no trace
        int[] before = emulator.pixels();
        emulator.press(Emulator.RIGHT_SOFT);
        Object popup = Emulator.get(Emulator.get(Class.forName("unnamed.ScreenManager", true, emulator.loader()), "commandBar"), "popupMenu");
        for (Object row : (java.util.Vector) Emulator.get(popup, "items")) {
            assertNotEquals(0x222E9C, emulator.background(row));
        }
        emulator.press(Emulator.RIGHT_SOFT);
        assertArrayEquals(before, emulator.pixels());
        mark = emulator.mark();
        emulator.choose("Previous");
        emulator.waitForText(mark, "Kitchen radio");
    }

    /**
     * emulator.mark() is evaluated as the caller's argument, so the mark falls before the submit.
     * The first LEFT_SOFT submits and the second dismisses the alert.
     */
    private void search(int mark, String alert) {
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, alert);
        emulator.press(Emulator.LEFT_SOFT);
    }

    @Test
    public void searchChecksKeywordsAndPrices() throws Exception {
        openSearch();
        search(emulator.mark(), "Please, enter keyword or item number");
        emulator.spell("radio");
        emulator.focus("minPriceInput");
        emulator.type("30");
        emulator.focus("maxPriceInput");
        emulator.type("20");
        search(emulator.mark(), "Min price is greater than max price.");
        // Two CLEAR presses erase the two digits of "20".
        emulator.press(Emulator.CLEAR, Emulator.CLEAR);
        emulator.press(Emulator.UP, Emulator.UP, Emulator.UP);
        emulator.focus("minPriceInput");
        emulator.press(Emulator.CLEAR, Emulator.CLEAR);
        // A leading zero is refused, and "05" is refused the same way for the maximum.
        emulator.type("01");
        search(emulator.mark(), "Min price invalid!");
        emulator.press(Emulator.CLEAR, Emulator.CLEAR);
        emulator.focus("maxPriceInput");
        emulator.type("05");
        search(emulator.mark(), "Max price invalid!");
        // No entry ending in ":3" reached the server, so all four refusals came from the app's own
        // checks before any search was sent.
        assertFalse(emulator.server.requests.stream().anyMatch(r -> r.endsWith(":3")));
        // "." passes the form; the stand-in answers with its error reply
        emulator.press(Emulator.CLEAR, Emulator.CLEAR, Emulator.UP, Emulator.UP, Emulator.UP);
        emulator.focus("minPriceInput");
        emulator.press('*');
        search(emulator.mark(), "Invalid request");
    }

    @Test
    public void noMatchShowsNoItems() throws Exception {
        openSearch();
        emulator.spell("zebra");
        int mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "There are no items!");
    }

    @Test
    public void chosenCategoryAndStoresScopeNarrowTheResults() throws Exception {
        openSearch();
        emulator.spell("radio");
        emulator.focus("categoryList");
        emulator.press(Emulator.RIGHT_SOFT);
        emulator.waitForScreen("PaneScreen");
        emulator.waitForText(0, "Books");
        // Four DOWN presses then LEFT_SOFT pick a row further down the category pane.
        emulator.press(Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.LEFT_SOFT);
        emulator.waitForScreen("SearchScreen");
        // the category row holds the soft keys while it has the focus
        emulator.press(Emulator.UP);
        int mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Radio handbook");
        assertEquals(1, Emulator.get(Emulator.get(emulator.screen(), "resultTable"), "pageNum"));
        emulator.choose("Back");
        emulator.waitForScreen("SearchScreen");
        emulator.focus("scopeGroup");
        emulator.press(Emulator.RIGHT);
        // With the scope moved right, the minimum price field is no longer among the screen's
        // renderables.
        assertFalse(((java.util.Vector) Emulator.get(emulator.screen(), "renderables")).contains(Emulator.get(emulator.screen(), "minPriceInput")));
        emulator.focus("categoryList");
        emulator.press(Emulator.RIGHT_SOFT);
        emulator.waitForScreen("PaneScreen");
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForScreen("SearchScreen");
        emulator.press(Emulator.UP);
        mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Radio alarm clock");
        assertEquals(1, Emulator.get(Emulator.get(emulator.screen(), "resultTable"), "pageNum"));
        // Of the two searches, only one entry ending in ":1" appears in the requests.
        assertEquals(1, emulator.server.requests.stream().filter(r -> r.endsWith(":1")).count());
    }

    @Test
    public void nextFetchesTheNextThirtyAtTheBoundary() throws Exception {
        AuctionServer server = new AuctionServer();
        // Fills the server with 31 lamps at prices 100 to 3100, each with a duration of 86400000
        // ms, which is one day.
        for (int i = 1; i <= 31; i++) {
            server.add("Lamp " + i, 77, 7701, 100 * i, 0, "sam", 86400000L);
        }
        openSearch(server);
        emulator.spell("lamp");
        int mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        // The first pass reuses the mark from before the submit; later passes press next. mark is
        // copied into from because a lambda can only capture an effectively final local.
        for (int i = 1; i <= 31; i++) {
            if (i > 1) {
                mark = emulator.mark();
                emulator.press(Emulator.LEFT_SOFT);
            }
            String title = "Lamp " + i + " Current bid:";
            int from = mark;
            emulator.waitFor(() -> emulator.drawnSince(from).contains(title));
        }
        // After walking all 31 lamps, exactly two entries end in ":3", so stepping past the
        // earlier results took one further search request.
        assertEquals(2, server.requests.stream().filter(r -> r.endsWith(":3")).count());
        mark = emulator.mark();
        emulator.choose("Previous");
        int from = mark;
        // Previous from lamp 31 must show lamp 30 again across that boundary.
        emulator.waitFor(() -> emulator.drawnSince(from).contains("Lamp 30 Current bid:"));
    }
}
