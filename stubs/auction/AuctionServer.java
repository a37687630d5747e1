/*
 * Stand-in for the auction site's server, not the real service: a small HTTP server on 127.0.0.1
 * that the MIDlet reaches through the emulator JVM's proxy setting. It answers in the '<' field
 * format of the MIDlet's protocol, keeps its registration tokens, users and items in memory and
 * computes every answer from the request and that state.
 */
package auction;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AuctionServer {

    /** A registration token: when it expires and which signed-in user it is bound to. */
    public static class Registration {
        public long expires;
        public String user;
    }

    /** An item on sale. Prices are in cents; a bin of 0 means no Buy It Now. */
    public static class Item {
        public String id, title, seller, currency = "EUR", description, picture;
        public int site, category, kind;
        public boolean stores, pictureMissing;
        public long start, price, bin, endTime;
        public String leader;
        public final Map<String, Long> maxBids = new HashMap<>();

        public boolean ended() {
            return System.currentTimeMillis() >= endTime;
        }
    }

    private static final long DAY = 86400000L, HOUR = 3600000L;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    public final Map<String, Registration> tokens = new HashMap<>();
    public final Map<String, String> passwords = new HashMap<>();
    public final Map<String, Item> items = new LinkedHashMap<>();
    public final Map<Integer, Map<Integer, String>> categories = new HashMap<>();
    public final Map<String, Set<String>> watching = new HashMap<>();
    public final Map<String, Set<String>> bidding = new HashMap<>();
    public final Map<String, int[]> feedback = new HashMap<>();
    /** The fields of every /mobile/signin/ call, in order. */
    public final List<List<String>> signIns = new ArrayList<>();
    /** The site and request of every /proxy/ call, in order, as "site:request". */
    public final List<String> requests = new ArrayList<>();

    public AuctionServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        seed();
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A new registration token of 16 digits, which the token form can take, valid for a year. */
    public synchronized String issueToken() {
        StringBuilder token = new StringBuilder().append(1 + random.nextInt(9));
        while (token.length() < 16) {
            token.append(random.nextInt(10));
        }
        Registration registration = new Registration();
        registration.expires = System.currentTimeMillis() + 365 * DAY;
        tokens.put(token.toString(), registration);
        return token.toString();
    }

    private void seed() {
        passwords.put("alice", "alice1");
        passwords.put("bob", "bob1");
        passwords.put("sam", "sam1");
        String[] names = { "Phones", "Radios", "Cameras", "Books" };
        for (int site : new int[] { 77, 0 }) {
            Map<Integer, String> list = new LinkedHashMap<>();
            for (int i = 0; i < names.length; i++) {
                list.put(site * 100 + i + 1, names[i]);
            }
            categories.put(site, list);
        }
        String[][] titles = {
            { "Old tube radio", "2", "1500", "0" }, { "Pocket radio", "2", "500", "1200" },
            { "Car radio with CD", "2", "2500", "0" }, { "Radio alarm clock", "2", "800", "1500" },
            { "World band radio", "2", "4000", "6000" }, { "Kitchen radio", "2", "1200", "0" },
            { "Mobile phone", "1", "3000", "4500" }, { "Phone charger", "1", "300", "0" },
            { "Phone case", "1", "150", "400" }, { "Desk phone", "1", "900", "0" },
            { "Reflex camera", "3", "12000", "20000" }, { "Compact camera", "3", "4500", "0" },
            { "Camera bag", "3", "700", "1500" }, { "Film camera", "3", "2000", "0" },
            { "Cook book", "4", "250", "600" }, { "Travel guide", "4", "300", "0" },
            { "Radio handbook", "4", "450", "0" }, { "Children's book", "4", "100", "350" },
        };
        for (int i = 0; i < titles.length; i++) {
            Item item = add(titles[i][0], 77, 7700 + Integer.parseInt(titles[i][1]), Long.parseLong(titles[i][2]),
                    Long.parseLong(titles[i][3]), i % 3 == 0 ? "sam" : "bob", (i + 2) * 5 * HOUR);
            item.stores = i % 4 == 3;
        }
        add("Radio in a box", 77, 7702, 1000, 0, "sam", 30 * 60000L).kind = 1;
        add("Fixed price radio", 77, 7702, 0, 2200, "sam", 3 * DAY).kind = 2;
        add("Phone headset", 77, 7701, 600, 0, "sam", 40 * 60000L);
        Item ended = add("Sold out radio", 77, 7702, 900, 0, "sam", -HOUR);
        ended.leader = "bob";
        ended.price = 1400;
        add("Antique radio", 77, 7702, 5000, 0, "alice", 2 * DAY).pictureMissing = true;
        add("Baseball glove", 0, 2, 1500, 2500, "sam", DAY).currency = "USD";
        add("Transistor radio", 0, 2, 800, 0, "bob", DAY).currency = "USD";
        watch("alice", "1002");
        watch("alice", "1022");
        feedback.put("sam", new int[] { 2, 148, 146, 150 });
        feedback.put("bob", new int[] { 0, 12, 12, 12 });
        feedback.put("alice", new int[] { 1, 9, 8, 9 });
    }

    public Item add(String title, int site, int category, long start, long bin, String seller, long endsIn) {
        Item item = new Item();
        item.id = String.valueOf(1001 + items.size());
        item.title = title;
        item.site = site;
        item.category = category;
        item.kind = bin > 0 ? 0 : 1;
        item.start = start;
        item.price = start;
        item.bin = bin;
        item.seller = seller;
        item.endTime = System.currentTimeMillis() + endsIn;
        item.description = "A " + title.toLowerCase(Locale.ROOT) + " in good order, item " + item.id + ".";
        item.picture = "http://www.auction.example/pic/" + item.id + ".png";
        items.put(item.id, item);
        return item;
    }

    public void watch(String user, String id) {
        watching.computeIfAbsent(user, u -> new LinkedHashSet<>()).add(id);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/proxy/register/")) {
                reply(exchange, null, issueToken().getBytes(StandardCharsets.US_ASCII));
            } else if (path.equals("/mobile/signin/")) {
                signIns.add(fields(body));
                reply(exchange, null, text(signIn(fields(body))));
            } else if (path.equals("/mobile/register/")) {
                reply(exchange, null, text(register(fields(body))));
            } else if (path.equals("/proxy/")) {
                try {
                    proxy(exchange, body);
                } catch (RuntimeException e) {
                    // a request that can't be parsed, as for an invalid one
                    reply(exchange, "1000", text("<Invalid request<false>"));
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } finally {
            exchange.close();
        }
    }

    private String signIn(List<String> f) {
        Registration registration = tokens.get(f.get(0));
        if (registration == null) {
            return "<1<-<<4<-<0<Please enter your registration token.<>";
        }
        if (registration.expires < System.currentTimeMillis()) {
            return "<1<-<" + date(registration.expires) + "<3<-<0<Your registration has expired. Please enter a new token.<>";
        }
        return "<0<-<" + date(registration.expires) + "<0<->";
    }

    private String register(List<String> f) {
        String token = f.isEmpty() ? "" : f.get(0).trim();
        Registration registration = tokens.get(token);
        if (registration == null || registration.expires < System.currentTimeMillis()) {
            return "<>";
        }
        return "<" + token + "<" + date(registration.expires) + ">";
    }

    private void proxy(HttpExchange exchange, byte[] body) throws IOException {
        int request = Integer.parseInt(exchange.getRequestHeaders().getFirst("X-APP-REQUEST"));
        int site = Integer.parseInt(exchange.getRequestHeaders().getFirst("X-EBAY-API-SITEID"));
        requests.add(site + ":" + request);
        List<String> f = fields(body);
        Registration registration = tokens.get(exchange.getRequestHeaders().getFirst("X-APP-USER-TOKEN"));
        String user = registration == null ? null : registration.user;
        if (request == 1) {
            StringBuilder out = new StringBuilder();
            Map<Integer, String> list = categories.getOrDefault(site, new HashMap<>());
            out.append('<').append(list.size());
            list.forEach((id, name) -> out.append('<').append(id).append('<').append(escape(name)));
            reply(exchange, "1", text(out + ">"));
        } else if (request == 2) {
            String name = f.get(0).trim();
            if (registration != null && f.get(1).equals(passwords.get(name))) {
                registration.user = name;
                reply(exchange, "2", text("<S" + issueToken() + ">"));
            } else {
                reply(exchange, "1000", text("<Wrong user name or password<false>"));
            }
        } else if (request == 6) {
            Item item = null;
            for (Item each : items.values()) {
                if (each.picture.equals(f.get(0).trim())) {
                    item = each;
                }
            }
            if (item == null) {
                reply(exchange, "1000", text("<No picture<false>"));
            } else {
                reply(exchange, "61", item.pictureMissing ? new byte[0] : picture(item, f.get(1).trim().equals("true")));
            }
        } else if (user == null) {
            reply(exchange, "1000", text("<Please sign in again<true>"));
        } else if (request == 3) {
            reply(exchange, "3", text(search(f, site, user)));
        } else if (request == 4) {
            reply(exchange, "4", text(details(items.get(f.get(0).trim()))));
        } else if (request == 5) {
            int[] counts = feedback.getOrDefault(f.get(0).trim(), new int[4]);
            reply(exchange, "5", text("<" + counts[0] + "<" + counts[1] + "<" + counts[2] + "<" + counts[3] + ">"));
        } else if (request == 7) {
            reply(exchange, "7", text(lists(site, user)));
        } else if (request == 8) {
            String answer = bid(items.get(f.get(0).trim()), f.get(1).trim(), f.get(2).trim(), user);
            reply(exchange, answer.startsWith("!") ? "1000" : "8", text(answer.startsWith("!") ? answer.substring(1) : answer));
        } else {
            reply(exchange, "1000", text("<Invalid request<false>"));
        }
    }

    /** Running items of the site that match keyword, category, store flag and price range. */
    private String search(List<String> f, int site, String user) {
        String keyword = unescape(f.get(0)).trim().toLowerCase(Locale.ROOT);
        int n = Integer.parseInt(f.get(1).trim()), page = Integer.parseInt(f.get(2).trim());
        int category = Integer.parseInt(f.get(4).trim());
        boolean stores = f.get(5).trim().equals("true");
        Double min = f.get(7).trim().isEmpty() ? null : Double.valueOf(f.get(7).trim());
        Double max = f.get(8).trim().isEmpty() ? null : Double.valueOf(f.get(8).trim());
        List<Item> found = new ArrayList<>();
        for (Item item : items.values()) {
            boolean words = true;
            for (String word : keyword.split("\\s+")) {
                words &= item.title.toLowerCase(Locale.ROOT).contains(word);
            }
            double price = item.price / 100.0;
            if (item.site == site && !item.ended() && (item.id.equals(keyword) || words)
                    && (category == 0 || item.category == category) && (!stores || item.stores)
                    && (min == null || price >= min) && (max == null || price <= max)) {
                found.add(item);
            }
        }
        String now = time(System.currentTimeMillis());
        StringBuilder out = new StringBuilder("<" + now + "<" + found.size() + "<" + (page * n < found.size()));
        for (int i = (page - 1) * n; i < Math.min(page * n, found.size()); i++) {
            Item item = found.get(i);
            out.append(listing(item, user, time(Math.max(item.endTime, System.currentTimeMillis()))));
        }
        return out + ">";
    }

    private String listing(Item item, String user, String timeField) {
        boolean open = !item.ended() && !item.seller.equals(user);
        return "<" + item.id + "<" + escape(item.title) + "<" + item.kind + "<false<" + open + "<" + timeField
                + "<" + (item.picture != null) + "<" + (item.kind == 2 ? "" : money(item.price)) + "<" + item.currency
                + "<" + (item.bin > 0 && !item.ended() ? money(item.bin) : "0.0") + "<" + item.currency;
    }

    private String details(Item item) {
        boolean selling = item.bin > 0 && !item.ended();
        int[] seller = feedback.getOrDefault(item.seller, new int[4]);
        int[] leader = item.leader == null ? new int[4] : feedback.getOrDefault(item.leader, new int[4]);
        return "<1<2<1<1<" + left(item) + "<" + escape(item.description) + "<" + item.picture + "<<"
                + money(minimum(item)) + "<" + item.currency + "<" + (item.kind == 2 ? "" : money(item.price)) + "<" + item.currency
                + "<" + (selling ? money(item.bin) : "0.0") + "<" + item.currency + "<false<" + seller[2] + "<" + item.seller + "<false<"
                + leader[2] + "<" + (item.leader == null ? "" : item.leader) + "<false<Pay within 7 days"
                + "<Germany<Parcel<4.90<" + item.currency + "<Express<9.90<one day<Bank transfer<Cash on pickup>";
    }

    private String lists(int site, String user) {
        List<Item> bids = new ArrayList<>(), watched = new ArrayList<>(), sold = new ArrayList<>();
        for (Item item : items.values()) {
            if (item.site != site) {
                continue;
            }
            if (bidding.getOrDefault(user, new LinkedHashSet<>()).contains(item.id) && !item.ended()) {
                bids.add(item);
            }
            if (watching.getOrDefault(user, new LinkedHashSet<>()).contains(item.id)) {
                watched.add(item);
            }
            if (item.seller.equals(user)) {
                sold.add(item);
            }
        }
        StringBuilder out = new StringBuilder("<" + bids.size() + "<" + watched.size() + "<" + sold.size());
        for (List<Item> list : List.of(bids, watched, sold)) {
            for (Item item : list) {
                out.append(listing(item, user, left(item)));
            }
        }
        return out + ">";
    }

    /** Proxy bidding: the leader pays one increment over the second-highest maximum. */
    private String bid(Item item, String type, String amountText, String user) {
        if (item == null || item.ended()) {
            return "!<Auction has ended<false>";
        }
        if (type.equals("2") && item.bin > 0) {
            item.price = item.bin;
            item.leader = user;
            item.bin = 0;
            item.endTime = System.currentTimeMillis();
        } else if (type.equals("1")) {
            long amount = Math.round(Double.parseDouble(amountText) * 100);
            if (amount < minimum(item)) {
                return "!<Bid too low<false>";
            }
            Long leading = item.leader == null ? null : item.maxBids.get(item.leader);
            if (leading == null) {
                item.leader = user;
                item.price = item.start;
            } else if (!user.equals(item.leader)) {
                if (amount > leading) {
                    item.leader = user;
                    item.price = Math.min(amount, leading + increment(leading));
                } else {
                    item.price = Math.min(leading, amount + increment(amount));
                }
            }
            item.maxBids.merge(user, amount, Math::max);
            bidding.computeIfAbsent(user, u -> new LinkedHashSet<>()).add(item.id);
        } else {
            return "!<Invalid request<false>";
        }
        return "<" + money(item.price) + "<" + money(minimum(item)) + "<" + item.leader + ">";
    }

    public static long increment(long cents) {
        return cents < 100 ? 5 : cents < 500 ? 25 : cents < 2500 ? 50 : cents < 10000 ? 100 : cents < 25000 ? 250 : 500;
    }

    public static long minimum(Item item) {
        return item.leader == null || item.maxBids.isEmpty() ? item.start : item.price + increment(item.price);
    }

    private static String left(Item item) {
        long ms = Math.max(0, item.endTime - System.currentTimeMillis());
        return String.format("%dd%02dh%02dm%02ds", ms / DAY, ms % DAY / HOUR, ms % HOUR / 60000, ms % 60000 / 1000);
    }

    private static byte[] picture(Item item, boolean original) throws IOException {
        BufferedImage image = new BufferedImage(original ? 320 : 160, original ? 240 : 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(item.id.hashCode() * 2654435 & 0xFFFFFF));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public static String money(long cents) {
        return String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100);
    }

    private static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(ms));
    }

    /** The fields of a '<' message, empty ones included, entities decoded. */
    public static List<String> fields(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8);
        List<String> out = new ArrayList<>();
        int end = text.lastIndexOf('>');
        for (String field : (end < 0 ? text : text.substring(0, end)).split("<", -1)) {
            out.add(unescape(field));
        }
        out.remove(0);
        return out;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    private static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void reply(HttpExchange exchange, String type, byte[] data) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("X-PROXY-RESPONSE", type);
        }
        exchange.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    /**
     * Starts the stand-in on a free port. With arguments, also runs them as a Java main class and
     * its arguments in a second JVM whose HTTP proxy is this server, and stops when it ends.
     */
    public static void main(String[] args) throws Exception {
        AuctionServer server = new AuctionServer();
        System.out.println("Auction stand-in on 127.0.0.1:" + server.getPort());
        if (args.length > 0) {
            List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                    "-Dhttp.proxyHost=127.0.0.1", "-Dhttp.proxyPort=" + server.getPort(),
                    "-cp", System.getProperty("java.class.path")));
            for (String property : System.getProperties().stringPropertyNames()) {
                if (property.startsWith("user.language")) {
                    command.add("-D" + property + "=" + System.getProperty(property));
                }
            }
            command.addAll(List.of(args));
            int status = new ProcessBuilder(command).inheritIO().start().waitFor();
            server.stop();
            System.exit(status);
        }
    }
}
