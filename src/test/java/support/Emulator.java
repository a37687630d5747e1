package support;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.DisplayRepaintListener;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.MutableImage;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.device.j2se.J2SEMutableImage;

import auction.AuctionServer;

/**
 * Runs the MIDlet from its jar in MicroEmulator inside the test JVM, with an in-memory record
 * store and the auction stand-in as its HTTP proxy. It presses keys, records every text that the
 * MIDlet draws, and reads the MIDlet's objects through its class loader.
 */
public class Emulator {
    public static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, CLEAR = -8;
    private static final List<String> drawn = new ArrayList<>();
    private static Common common;
    private static Screen shown;
    private static EmulatorContext context;
    public final AuctionServer server;
    private final ClassLoader loader;

    /** Records the text drawn on the screen and into images. */
    static class RecordingGraphics extends J2SEDisplayGraphics {
        RecordingGraphics(Graphics2D g, MutableImage image) {
            super(g, image);
        }

        public void drawString(String text, int x, int y, int anchor) {
            synchronized (drawn) {
                drawn.add(text);
            }
            super.drawString(text, x, y, anchor);
        }
    }

    static class RecordingImage extends J2SEMutableImage {
        RecordingImage(int width, int height) {
            super(width, height);
        }

        public javax.microedition.lcdui.Graphics getGraphics() {
            Graphics2D g = (Graphics2D) ((BufferedImage) getImage()).getGraphics();
            g.setClip(0, 0, getWidth(), getHeight());
            return new RecordingGraphics(g, this);
        }
    }

    static class Screen implements DisplayComponent {
        private RecordingImage image;

        public void addDisplayRepaintListener(DisplayRepaintListener l) {
        }

        public void removeDisplayRepaintListener(DisplayRepaintListener l) {
        }

        public MutableImage getDisplayImage() {
            return image;
        }

        public void repaintRequest(int x, int y, int width, int height) {
            MIDletAccess ma = MIDletBridge.getMIDletAccess();
            DisplayAccess da = ma == null ? null : ma.getDisplayAccess();
            if (da == null || da.getCurrent() == null) {
                return;
            }
            if (image == null) {
                image = new RecordingImage(176, 220);
            }
            Graphics2D g = (Graphics2D) ((BufferedImage) image.getImage()).getGraphics();
            g.setClip(x, y, width, height);
            da.paint(new RecordingGraphics(g, image));
        }
    }

    private static EmulatorContext context() {
        return context != null ? context : (context = new EmulatorContext() {
            private final DisplayComponent screen = shown = new Screen();
            private final InputMethod input = new J2SEInputMethod();
            private final DeviceDisplay display = new J2SEDeviceDisplay(this) {
                public javax.microedition.lcdui.Image createImage(int width, int height) {
                    return new RecordingImage(width, height);
                }
            };
            private final FontManager fonts = new J2SEFontManager();

            public DisplayComponent getDisplayComponent() {
                return screen;
            }

            public InputMethod getDeviceInputMethod() {
                return input;
            }

            public DeviceDisplay getDeviceDisplay() {
                return display;
            }

            public FontManager getDeviceFontManager() {
                return fonts;
            }

            public InputStream getResourceAsStream(String name) {
                return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name);
            }

            public boolean platformRequest(String url) {
                return false;
            }
        });
    }

    private Emulator(AuctionServer server) {
        this.server = server;
        this.loader = MIDletBridge.getCurrentMIDlet().getClass().getClassLoader();
    }

    /** Starts the stand-in and the MIDlet on a fresh record store. */
    public static Emulator start() throws Exception {
        return start(new AuctionServer(), true);
    }

    /** Starts the MIDlet; a fresh record store unless it keeps the last run's. */
    public static Emulator start(AuctionServer server, boolean freshStore) throws Exception {
        synchronized (drawn) {
            drawn.clear();
        }
        // each run has its own stand-in, so no connection may outlive a run
        System.setProperty("http.keepAlive", "false");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        List<String> params = new ArrayList<>();
        if (freshStore || common == null) {
            params.add("--rms");
            params.add("memory");
        }
        if (System.getProperty("emulator.verbose") == null) params.add("--quiet");
        params.add(new File("target/mbay.jar").getAbsolutePath());
        Object store = common == null || freshStore ? null : common.getRecordStoreManager();
        common = new Common(context());
        if (store != null) {
            common.setRecordStoreManager((org.microemu.RecordStoreManager) store);
        }
        common.initParams(params, new DeviceEntry("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false), J2SEDevice.class);
        common.initMIDlet(true);
        Emulator emulator = new Emulator(server);
        emulator.waitFor(() -> emulator.screen() != null);
        return emulator;
    }

    /** Starts on a fresh record store and goes past the trial screen to the main menu. */
    public static Emulator startToMenu() throws Exception {
        return startToMenu(new AuctionServer());
    }

    public static Emulator startToMenu(AuctionServer server) throws Exception {
        Emulator emulator = start(server, true);
        emulator.waitForScreen("TrialActivationScreen");
        emulator.press(LEFT_SOFT);
        emulator.waitForScreen("MainMenuForm");
        return emulator;
    }

    /** Presses down until the screen's element in that field has the focus. */
    public void focus(String field) {
        Object element = get(screen(), field);
        for (int i = 0; i < 20 && get(screen(), "focusedItem") != element; i++) {
            press(DOWN);
        }
        if (get(screen(), "focusedItem") != element) {
            throw new AssertionError(field + " takes no focus");
        }
    }

    /** The picture that the screen shows, or null. */
    public Object picture() {
        for (Object element : (Vector) get(screen(), "renderables")) {
            if (element.getClass().getSimpleName().equals("ScrollableImage")) {
                return element;
            }
        }
        return null;
    }

    /** The label of the left soft key's command. */
    public String leftLabel() throws Exception {
        Object menu = get(Class.forName("unnamed.ScreenManager", true, loader()), "commandBar");
        Object command = get(menu, (Boolean) get(menu, "inSubMenu") ? "subLeftCommand" : "leftCommand");
        return command == null ? null : (String) invoke(command, "getLabel");
    }

    /** Presses down, then up, until the left soft key is labelled so, and presses it. */
    public void pressLabelled(String label) throws Exception {
        for (int i = 0; i < 20 && !label.equals(leftLabel()); i++) {
            press(i < 10 ? DOWN : UP);
        }
        if (!label.equals(leftLabel())) {
            throw new AssertionError("no " + label + " on " + screenName());
        }
        press(LEFT_SOFT);
    }

    /** Runs the command with that label: the left soft key's, or the right one's, through the Options popup if there are more. */
    public void choose(String label) throws Exception {
        if (label.equals(leftLabel())) {
            press(LEFT_SOFT);
            return;
        }
        Object menu = get(Class.forName("unnamed.ScreenManager", true, loader()), "commandBar");
        Vector items = (Vector) get(menu, "leftItems");
        int index = 0;
        while (!label.equals(invoke(items.elementAt(index), "getLabel"))) {
            index++;
        }
        boolean popup = items.size() > 1;
        press(RIGHT_SOFT);
        if (popup) {
            for (int i = 0; i < index; i++) {
                press(DOWN);
            }
            press(FIRE);
        }
    }

    /** Fills the sign-in form that shows, sends it and answers the success message. */
    public void signIn(String user, String password) throws InterruptedException {
        spell(user);
        press(DOWN);
        spell(password);
        int mark = mark();
        press(LEFT_SOFT);
        waitForText(mark, "Sign in successful !!!");
        press(LEFT_SOFT);
    }

    /** From the main menu: presses the button's key, signs in as alice on its form and waits for the screen after it. */
    public void signInFrom(char key, String form, String next) throws InterruptedException {
        press(key);
        waitForScreen(form);
        signIn("alice", "alice1");
        waitForScreen(next);
    }

    /** Ends the MIDlet as the platform would, and the stand-in unless another run goes on. */
    public void stop(boolean keepServer) {
        try {
            MIDletBridge.getMIDletAccess().destroyApp(true);
            // the platform's launcher takes over before the next run starts
            waitFor(() -> MIDletBridge.getCurrentMIDlet().getClass().getName().endsWith("Launcher"));
        } catch (Throwable e) {
        }
        if (!keepServer) {
            server.stop();
        }
    }

    public void stop() {
        stop(false);
    }

    public void press(int... keys) {
        for (int key : keys) {
            idle();
            DisplayAccess da = MIDletBridge.getMIDletAccess().getDisplayAccess();
            da.keyPressed(key);
            da.keyReleased(key);
            idle();
        }
    }

    /** Presses the digit and letter keys of a text, waiting between repeats of one key. */
    public void type(String keys) throws InterruptedException {
        char last = 0;
        for (char c : keys.toCharArray()) {
            if (c == last) {
                Thread.sleep(1200);
            }
            press(c);
            last = c;
        }
        Thread.sleep(1200);
    }

    /** Spells lower-case letters and digits by multi-tap, waiting before a letter on the same key. */
    public void spell(String text) throws InterruptedException {
        String[] keys = {" 0", ".,?!1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"};
        int last = -1;
        for (char c : text.toCharArray()) {
            for (int key = 0; key < keys.length; key++) {
                int count = keys[key].indexOf(c) + 1;
                if (count > 0) {
                    if (key == last) {
                        Thread.sleep(1200);
                    }
                    for (int i = 0; i < count; i++) {
                        press('0' + key);
                    }
                    last = key;
                }
            }
        }
        Thread.sleep(1200);
    }

    public void idle() {
        try {
            Thread.sleep(150);
        } catch (InterruptedException e) {
        }
    }

    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; screen " + screenName() + ", requests " + server.requests + ", drawn " + drawnSince(0));
            }
            idle();
        }
        idle();
    }

    public int mark() {
        synchronized (drawn) {
            return drawn.size();
        }
    }

    public String drawnSince(int mark) {
        synchronized (drawn) {
            return String.join(" ", drawn.subList(Math.min(mark, drawn.size()), drawn.size())).replaceAll("\\s+", " ");
        }
    }

    /** Whether the words of a text have been drawn in order since the mark; wrapped lines may interleave with others. */
    public boolean shown(int mark, String text) {
        String all = drawnSince(mark);
        int at = 0;
        for (String word : text.split(" ")) {
            at = all.indexOf(word, at);
            if (at < 0) {
                return false;
            }
            at += word.length();
        }
        return true;
    }

    /** Waits until a text has been drawn since the mark. */
    public void waitForText(int mark, String text) {
        waitFor(() -> shown(mark, text));
    }

    public Displayable displayable() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
    }

    public ClassLoader loader() {
        return loader;
    }

    /** The screen that ScreenManager shows. */
    public Object screen() {
        try {
            return invoke(Class.forName("unnamed.ScreenManager", true, loader()), "getCurrent");
        } catch (Exception e) {
            return null;
        }
    }

    public String screenName() {
        Object screen = screen();
        return screen == null ? null : screen.getClass().getSimpleName();
    }

    /** Waits until the screen shows and has had its first paint. */
    public void waitForScreen(String name) {
        waitFor(() -> name.equals(screenName()));
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
        }
    }

    /** The alerts waiting in the alert queue, first the one shown. */
    public Vector alerts() {
        try {
            return (Vector) get(get(Class.forName("unnamed.ScreenManager", true, loader()), "alerts"), "queue");
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static Object invoke(Object target, String name, Object... args) {
        try {
            Class type = target instanceof Class ? (Class) target : target.getClass();
            for (Class c = type; c != null; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                        m.setAccessible(true);
                        return m.invoke(target instanceof Class ? null : target, args);
                    }
                }
            }
            throw new NoSuchMethodException(name);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Object get(Object target, String name) {
        try {
            Class type = target instanceof Class ? (Class) target : target.getClass();
            for (Class c = type; c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f.get(target instanceof Class ? null : target);
                } catch (NoSuchFieldException e) {
                }
            }
            throw new NoSuchFieldException(name);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** What the display shows, pixel by pixel. */
    public int[] pixels() {
        BufferedImage image = (BufferedImage) shown.image.getImage();
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    /** The colour that covers most of the element on the display. */
    public int background(Object element) {
        int x = (Integer) invoke(element, "getX"), y = (Integer) invoke(element, "getY");
        int width = (Integer) invoke(element, "getWidth"), height = (Integer) invoke(element, "getHeight");
        java.util.Map<Integer, Integer> counts = new java.util.HashMap<>();
        for (int rgb : ((BufferedImage) shown.image.getImage()).getRGB(x, y, width, height, null, 0, width)) {
            counts.merge(rgb & 0xFFFFFF, 1, Integer::sum);
        }
        return java.util.Collections.max(counts.entrySet(), java.util.Map.Entry.comparingByValue()).getKey();
    }

    /** Saves what the display shows, to look at while writing a test. */
    public void snapshot(String file) throws Exception {
        javax.imageio.ImageIO.write((BufferedImage) shown.image.getImage(), "png", new File(file));
    }
}
