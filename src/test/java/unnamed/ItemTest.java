/*
 * Drives the app in an emulator to check one auction item's description form and the screens it
 * leads to. openItem signs in through the search entry, searches for the keywords and opens the
 * first result's Details, and each test starts from that form. The tests then walk through
 * details, shipping info, seller rating and a pannable picture, and check the failure alerts after
 * the server is stopped. They also check that an item whose end time has passed refuses bids. Each
 * test stores its emulator in the field so the @After method can stop it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import support.Emulator;

public class ItemTest {
    private Emulator emulator;

    @After
    public void stop() {
        emulator.stop();
    }

    /** Signs in through Find, searches the keywords and opens the first result. */
    static Emulator openItem(String keywords) throws Exception {
        return openItem(Emulator.startToMenu(), keywords);
    }

    /**
     * The order matters: each wait makes sure the screen has changed before the next key press
     * goes to it. Seeing "Current bid:" means at least one result has been drawn, so Details has a
     * row to open.
     */
    static Emulator openItem(Emulator emulator, String keywords) throws Exception {
        emulator.signInFrom('1', "SearchSignInScreen", "SearchScreen");
        emulator.spell(keywords);
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForScreen("SearchResultsScreen");
        emulator.waitForText(0, "Current bid:");
        emulator.choose("Details");
        emulator.waitForScreen("ItemDescriptionForm");
        return emulator;
    }

    @Test
    public void itemShowsItsFieldsAndScreens() throws Exception {
        // Before opening the item, the test goes through Personalize to image setup and picks the
        // top entry, so that the item picture is loaded.
        emulator = Emulator.startToMenu();
        // Setup: original pictures
        emulator.press(Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.FIRE);
        emulator.waitForScreen("PersonalizeMenu");
        emulator.press(Emulator.DOWN, Emulator.LEFT_SOFT);
        emulator.waitForScreen("ImageSetupScreen");
        emulator.press(Emulator.UP, Emulator.FIRE, Emulator.LEFT_SOFT);
        emulator.waitForScreen("PersonalizeMenu");
        emulator.choose("Back");
        emulator.waitForScreen("MainMenuForm");
        // its page fits the screen: the title row has the focus after the reply
        openItem(emulator, "fixed");
        emulator.waitForText(0, "Seller: sam (146)");
        // The mark is taken before the key press, so the wait only matches text drawn after it, on
        // the new screen, and not the description already shown.
        int mark = emulator.mark();
        emulator.pressLabelled("Item Details");
        emulator.waitForScreen("ItemDetailsForm");
        emulator.waitForText(mark, "A fixed price radio in good order, item 1020.");
        // down scrolls; it does not close the screen
        emulator.press(Emulator.DOWN);
        emulator.choose("Back");
        emulator.waitForScreen("ItemDescriptionForm");
        mark = emulator.mark();
        emulator.pressLabelled("More Info");
        emulator.waitForScreen("ItemInfoScreen");
        emulator.waitForText(mark, "Will ship to - Germany");
        emulator.waitForText(mark, "Parcel 4.90");
        emulator.waitForText(mark, "- Bank transfer - Cash on pickup");
        emulator.waitForText(mark, "Pay within 7 days");
        mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForScreen("SellerPercentageForm");
        emulator.waitForText(mark, "98,7%");
        emulator.choose("Back");
        emulator.waitForScreen("ItemInfoScreen");
        emulator.choose("Back");
        emulator.waitForScreen("ItemDescriptionForm");
        emulator.pressLabelled("Item Picture");
        emulator.waitForScreen("PicturePage");
        // The picture arrives after the page appears, so the test polls until the page holds one.
        // Its fields are then read by reflection.
        emulator.waitFor(() -> emulator.picture() != null);
        Object picture = emulator.picture();
        assertEquals(320, Emulator.get(picture, "imageWidth"));
        emulator.press(Emulator.RIGHT);
        // the view moves right over the picture
        assertTrue((Integer) Emulator.get(picture, "offsetX") > 0);
        // One step left after one step right brings the offset back to exactly 0.
        emulator.press(Emulator.LEFT);
        assertEquals(0, Emulator.get(picture, "offsetX"));
    }

    @Test
    public void failedDownloadsShowTheirErrorAndLeaveNoOverlay() throws Exception {
        // The "antique" item belongs to the signed-in user, which is why the refusal text appears
        // and LEFT_SOFT then dismisses it.
        emulator = openItem("antique");
        // the user's own item
        emulator.waitForText(0, "You can not bid on this item");
        emulator.press(Emulator.LEFT_SOFT);
        int mark = emulator.mark();
        emulator.pressLabelled("Item Picture");
        emulator.waitForText(mark, "Unable to download image!");
        emulator.press(Emulator.LEFT_SOFT);
        // the seller's feedback with no server
        emulator.pressLabelled("More Info");
        emulator.waitForScreen("ItemInfoScreen");
        // The server is stopped only after ItemInfoScreen is up, so only the seller-rating request
        // meets a dead connection.
        emulator.server.stop();
        mark = emulator.mark();
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForScreen("SellerPercentageForm");
        emulator.waitForText(mark, "Unable to connect error!");
        // idle lets pending work settle before the check. LoadingOverlay is loaded through the
        // emulator's class loader, so its static active flag is the one the running app uses.
        emulator.idle();
        assertFalse((Boolean) Emulator.get(Class.forName("unnamed.LoadingOverlay", true, emulator.loader()), "active"));
    }

    @Test
    public void endedItemRefusesBidding() throws Exception {
        emulator = openItem("headset");
        emulator.waitForText(0, "Seller: sam");
        // Moves item 1021's end time one second into the past on the server. After Refresh the app
        // shows the item as expired and must refuse the bid while staying on the description form.
        emulator.server.items.get("1021").endTime = System.currentTimeMillis() - 1000;
        int mark = emulator.mark();
        emulator.choose("Refresh");
        emulator.waitForText(mark, "Time Left: expired");
        mark = emulator.mark();
        emulator.pressLabelled("Place bid");
        emulator.waitForText(mark, "You can not bid on this item");
        assertEquals("ItemDescriptionForm", emulator.screenName());
    }
}
