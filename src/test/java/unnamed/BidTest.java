package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import org.junit.After;
import org.junit.Test;

import auction.AuctionServer;
import support.Emulator;

public class BidTest {
    private Emulator emulator;

    @After
    public void stop() {
        emulator.stop();
    }

    /**
     * Loads SessionManager through the emulator's class loader, so the counters read are those the
     * running MIDlet updates.
     */
    private Object statistics() throws Exception {
        return Emulator.invoke(Class.forName("unnamed.SessionManager", true, emulator.loader()), "getState");
    }

    /** Another user of the stand-in bids, as the MIDlet would. */
    private static int bidAs(AuctionServer server, String user, String item, String amount) throws Exception {
        String token = server.issueToken();
        server.tokens.get(token).user = user;
        URL url = new URL("http://www.auction.example/proxy/");
        HttpURLConnection c = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.getPort())));
        c.setDoOutput(true);
        c.setRequestProperty("X-APP-REQUEST", "8");
        c.setRequestProperty("X-EBAY-API-SITEID", "77");
        c.setRequestProperty("X-APP-USER-TOKEN", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("<" + item + "<1<" + amount + "<EUR>").getBytes("UTF-8"));
        }
        // A missing header gives null, and parseInt then throws, failing the test.
        return Integer.parseInt(c.getHeaderField("X-PROXY-RESPONSE"));
    }

    @Test
    public void bidBelowMinimumIsRefusedAndAboveLeadsAgainstALowerMaximum() throws Exception {
        AuctionServer server = new AuctionServer();
        // Bob first leads with a 16.00 maximum, so the MIDlet's bids are judged against that.
        assertEquals(8, bidAs(server, "bob", "1001", "16.00"));
        emulator = ItemTest.openItem(Emulator.startToMenu(server), "old tube");
        emulator.waitForText(0, "High Bidder: bob (12)");
        emulator.pressLabelled("Place bid");
        emulator.waitForScreen("BidScreen");
        // down scrolls the last line, the minimum to bid, above the soft keys; the field takes the focus again
        emulator.press(Emulator.DOWN, Emulator.DOWN, Emulator.DOWN);
        Object form = emulator.screen();
        Object last = ((java.util.Vector) Emulator.get(form, "renderables")).lastElement();
        // The last row's bottom plus the scroll offset must fit within the 220-pixel display, the
        // height of the emulator's screen image, less the form's height field.
        assertTrue((Integer) Emulator.invoke(last, "getBottom") + (Integer) Emulator.get(form, "scrollOffset") <= 220 - (Integer) Emulator.get(form, "height"));
        int mark = emulator.mark();
        emulator.type("10");
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Insufficient bid amount");
        // LEFT_SOFT dismisses the refusal; two CLEARs erase the digits of 10 before 20 is typed.
        emulator.press(Emulator.LEFT_SOFT, Emulator.CLEAR, Emulator.CLEAR);
        emulator.type("20");
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForScreen("ConfirmScreen");
        mark = emulator.mark();
        emulator.pressLabelled("Confirm");
        emulator.waitForText(mark, "You are high bidder!");
        AuctionServer.Item item = server.items.get("1001");
        assertEquals("alice", item.leader);
        // Prices are in cents: bob's 16.00 maximum plus one 0.50 increment gives 1650, below
        // alice's 20.00.
        assertEquals(1650, item.price);
        assertEquals(1, Emulator.invoke(statistics(), "getBidCount"));
        emulator.press(Emulator.LEFT_SOFT);
        emulator.waitForText(mark, "Current bid: 16.50 (EUR)");
        // bob's rating is not shown for alice
        assertTrue(emulator.shown(mark, "High Bidder: alice"));
        assertFalse(emulator.drawnSince(mark).contains("alice (12)"));
        // a second, lower maximum leaves alice ahead, one increment over it
        assertEquals(8, bidAs(server, "bob", "1001", "18.00"));
        assertEquals("alice", item.leader);
        // Bob's 18.00 plus the same 0.50 gives 1850, which alice's 20.00 maximum still covers.
        assertEquals(1850, item.price);
        mark = emulator.mark();
        // The open screen keeps the old price until Refresh fetches the item again.
        emulator.choose("Refresh");
        emulator.waitForText(mark, "Current bid: 18.50 (EUR)");
        assertTrue(emulator.shown(mark, "High Bidder: alice (8)"));
    }

    @Test
    public void buyItNowEndsTheItem() throws Exception {
        emulator = ItemTest.openItem("pocket");
        emulator.waitForText(0, "Seller: bob");
        emulator.pressLabelled("Buy It Now");
        emulator.waitForScreen("ConfirmScreen");
        int mark = emulator.mark();
        emulator.pressLabelled("Confirm");
        emulator.waitForText(mark, "You are high bidder!");
        AuctionServer.Item item = emulator.server.items.get("1002");
        // Buy It Now ends the item at once, so the later Refresh shows it expired and a bid is
        // refused.
        assertTrue(item.ended());
        assertEquals("alice", item.leader);
        assertEquals(1, Emulator.invoke(statistics(), "getBuyNowCount"));
        emulator.press(Emulator.LEFT_SOFT);
        mark = emulator.mark();
        emulator.choose("Refresh");
        emulator.waitForText(mark, "Time Left: expired");
        mark = emulator.mark();
        emulator.pressLabelled("Place bid");
        emulator.waitForText(mark, "You can not bid on this item");
    }
}
