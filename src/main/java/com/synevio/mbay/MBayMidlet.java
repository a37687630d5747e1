/*
 * Runs the program's lifecycle. startApp shows a splash screen, starts activation and, when
 * already activated, launches a StartupTask on its own thread. On its first run the task may
 * obtain a registration token over HTTP for an account without a description, then starts a
 * profile fetch and observes it. Replies reach onCommand, which parses the returned launch options
 * and puts either the token registration form or the main menu on top. The static startPending
 * flag and profileRequest are shared by every instance, and destroyApp resets them so that a later
 * startApp sets everything up again.
 */
package com.synevio.mbay;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Date;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.ActivationController;
import unnamed.ApiRequest;
import unnamed.AppConfig;
import unnamed.AppListener;
import unnamed.Application;
import unnamed.CloseMessage;
import unnamed.CommandListener;
import unnamed.ErrorInfo;
import unnamed.Event;
import unnamed.EventSource;
import unnamed.ExitScreen;
import unnamed.LaunchOption;
import unnamed.Account;
import unnamed.LocaleInfo;
import unnamed.MainMenuForm;
import unnamed.MidletEntry;
import unnamed.ParameterStore;
import unnamed.ProfileFetchTask;
import unnamed.RecentList;
import unnamed.TokenRegistrationForm;
import unnamed.Resources;
import unnamed.ResultGroup;
import unnamed.ScreenManager;
import unnamed.ScreenNavigator;
import unnamed.SessionManager;
import unnamed.SplashCanvas;
import unnamed.StatisticsStore;
import unnamed.UsageStatistics;
import unnamed.Widget;

public class MBayMidlet extends MIDlet implements Application, AppListener
{

    /**
     * Created in startApp. shutdown saves its state only once it has been set.
     */
    private ActivationController activationController;
    private SplashCanvas splash = null;
    /**
     * Lets startApp do its setup only once per start, even if the platform calls it again after a
     * pause. destroyApp sets it back to true.
     */
    private static boolean startPending = true;
    /**
     * Holds the handle returned by ProfileFetchTask.start. StartupTask checks it against
     * RecentList to decide whether to request again.
     */
    private static Object profileRequest = null;
    private StartupTask task = null;

    /**
     * Given to Resources.setBundleName both in the constructor and on each fresh start.
     */
    private static String repositoryClassName = "net.sysarel.mbay.resources.MBayRepository";

    /**
     * Set by parseLaunchArgs from an option whose count is 3, then handed to the main menu.
     * destroyApp clears it.
     */
    private MidletEntry startLink = null;
    private Display display = null;

    public MBayMidlet()
    {
        Resources.setMidlet(this);
        Resources.setBundleName(repositoryClassName);
        ScreenNavigator.setMIDlet(this);
    }

    public void startApp() throws MIDletStateChangeException
    {
        if (startPending){
            startPending = false;

            // The constructor's registration is repeated on each fresh start, because destroyApp
            // resets the static state.
            Resources.setMidlet(this);
            Resources.setBundleName(repositoryClassName);
            ScreenNavigator.setMIDlet(this);

            // The splash goes on screen first, so something is visible while activation runs.
            splash = new SplashCanvas(this);
            display = Display.getDisplay(this);
            display.setCurrent(splash);

            activationController = new ActivationController(this);
            System.out.println("4444");

            activationController.start();
            System.out.println("5555");
            // Otherwise no task is started here. startTask starts one when it is called.
            if (activationController.isActivated())
            {
                task = new StartupTask();
                task.start();
            }
        }
    }

    public void pauseApp()
    {
    }

    public void destroyApp(boolean unconditional)
        throws MIDletStateChangeException
    {
        // Resetting the statics makes a later startApp in the same VM run the full setup again.
        startPending = true;
        profileRequest = null;
        task = null;
        startLink = null;
        notifyDestroyed();
    }

    public void shutdown()
    {
        // The session end time is recorded and saved before anything is torn down. A failure in
        // RecentList.clear is swallowed so that destroyApp still runs.
        UsageStatistics stats = SessionManager.getState();
        stats.setLastSessionEnd(new Date());
        StatisticsStore.getInstance().save(stats, true);

        if (activationController != null)
        {
            activationController.saveState();
        }

        try {
            RecentList.clear();
        } catch (Throwable t) {
        }

        try {
            destroyApp(false);
        } catch (MIDletStateChangeException mdse) {
            // ignore
        }
    }

    /**
     * Puts the main menu on top with the given strings and id. The link is null when no launch
     * option had a count of 3.
     */
    private void showMainMenu(String[] constraints, int id)
    {
        MainMenuForm widget = new MainMenuForm();
        ScreenNavigator.replaceTopScreen(widget);
        widget.showItems(constraints, startLink, id);
        // The splash may still be current, so the shared canvas is made current to show the new
        // top screen.
        display.setCurrent(ScreenManager.canvas);
    }

    private void showTokenForm(String[] constraints)
    {
        TokenRegistrationForm tokenRegForm = new TokenRegistrationForm();
        System.out.println("7777");
        ScreenNavigator.replaceTopScreen(tokenRegForm);
        // constraints is null when the reply had no options, or had only one option and it became
        // the start link.
        tokenRegForm.showErrors(constraints);
        display.setCurrent(ScreenManager.canvas);
    }

    /**
     * A null or empty array returns null. An option with a count of 3 becomes the start link
     * instead of a label, and a later one replaces an earlier one. If the only option is such an
     * entry, the result is null.
     */
    private String[] parseLaunchArgs(LaunchOption[] args)
    {
        boolean parsed = false;
        if (args != null)
        {
            if (args.length > 0)
            {
                int len = args.length;
                int count = 0;
                String[] res = new String[args.length];
                for (int i = 0; i < args.length; i++)
                {
                    if (args[i].getCount() == 3)
                    {
                        // Later count-3 options overwrite this field, so the last one wins.
                        startLink = new MidletEntry(
                                      args[i].getLabel(), args[i].getValue(), this);
                        parsed = true;
                    }
                    else
                    {
                        res[count++] = args[i].getLabel();
                    }
                }
                // Example: labels A, B and C with counts 1, 3 and 2 give res = [A, C, null] and
                // count 2, so the slice [A, C] is returned. Two options that both have count 3
                // give an empty array, not null. Without any count-3 option, res is full and
                // returned as it is.
                if (parsed && len > 1)
                {
                    String[] slice = new String[count];
                    for (int i = 0; i < count; i++)
                    {
                        slice[i] = res[i];
                    }
                    return slice;
                }
                else if (parsed && len == 1)
                    return null;
                return res;
            }
        }

        return null;
    }

    /**
     * The given popup replaces the top screen, and the shared canvas is made current so that it
     * shows.
     */
    public void showNotice(Widget popup)
    {
        ScreenNavigator.replaceTopScreen(popup);
        display.setCurrent(ScreenManager.canvas);
    }

    public void startTask()
    {
        // Each call makes a new task with step 0 and its own ProfileFetchTask, so each one runs
        // the whole first pass.
        task = new StartupTask();
        task.start();
    }

    /**
     * Brings the program's canvas back after the platform has handled a link.
     */
    public void start()
    {
        display.setCurrent(ScreenManager.canvas);
    }

    /**
     * Both run and onCommand are synchronized on the task instance, so they never execute at the
     * same time.
     */
    class StartupTask implements Runnable, CommandListener
    {
        private ProfileFetchTask profileFetch;
        /**
         * 0 before the first pass and 1 after it. Case 0 falls through to default, so a second run
         * call does nothing.
         */
        private int step = 0;

        public void start()
        {
            (new Thread(this)).start();
        }

        public synchronized void run()
        {
            switch (step)
            {
                case 0:
                    Account user = SessionManager.getAccount(Account.DEFAULT_TYPE);

                    // request a registration token from the server when none is stored
                    if (user.getDescription() == null)
                    {
                        // Sent as the request body. writeUTF puts a two-byte length before the
                        // modified UTF-8 bytes.
                        String token = "Daj token!";

                        HttpConnection con = null;
                        try
                        {
                            con = (HttpConnection) Connector.open(AppConfig.getProxyRegisterUrl());
                            con.setRequestMethod("POST");
                            // Identifies the device from the microedition.platform property and
                            // the app version from the MIDlet-Version application property.
                            con.setRequestProperty("User-Agent", "bid24-" + System.getProperty("microedition.platform") + "/" + Resources.getAppProperty("MIDlet-Version"));
                            con.setRequestProperty("X-APP-NAME", "bid24");
                            con.setRequestProperty("X-APP-VERSION", Resources.getAppProperty("MIDlet-Version"));
                            con.setRequestProperty("X-APP-PLATFORM", "se-220");
                            DataOutputStream os = con.openDataOutputStream();
                            os.writeUTF(token.trim());
                            os.flush();
                            os.close();
                            DataInputStream is = con.openDataInputStream();
                            StringBuffer ss = new StringBuffer();

                            int ch;
                            // Each byte is read and cast to one char, so only single-byte
                            // characters arrive intact.
                            while ((ch = is.read()) != -1)
                            {
                                ss.append((char) ch);
                            }
                            is.close();
                            con.close();
                            String name = ss.toString();
                            // The title is the reply from its sixteenth character on: a
                            // 20-character reply gives a 5-character title. A reply shorter than
                            // 15 characters throws here, and the catch below leaves the account
                            // unsaved.
                            Account account = new Account(name.substring(15), "", name, Account.DEFAULT_TYPE);
                            SessionManager.saveAccount(account);
                            ParameterStore.getInstance().saveCredentials(account);
                            // The in-memory user is updated too, so the profile fetch below uses
                            // the new values.
                            user.setDescription(name);
                            user.setTitle(name.substring(15));
                        }
                        catch (Exception ex)
                        {
                            // A failed request is only printed and its connection closed. Startup
                            // goes on to the profile fetch with the stored account unchanged.
                            System.out.println(ex);
                            try { if (con != null) con.close(); } catch (Exception e) { }
                        }

                    }
                    // The observer is attached once, and later passes reuse the same fetch object.
                    if (profileFetch == null)
                    {
                        profileFetch = new ProfileFetchTask();
                        profileFetch.addObserver(this);
                    }
                    UsageStatistics stats = SessionManager.getCurrentState();
                    // A new request is started only when none is stored, or when it is no longer
                    // in RecentList. onCommand removes it from RecentList when results arrive, so
                    // the next pass requests again.
                    if ((MBayMidlet.getProfileRequest() == null) || (!RecentList.containsItem(MBayMidlet.getProfileRequest())))
                    {
                        MBayMidlet.setProfileRequest(profileFetch.start(stats, user, LocaleInfo.getLocaleCode()));
                        RecentList.addItem(MBayMidlet.getProfileRequest());
                    }

                    // The site id and session start time are set on every first pass, whether or
                    // not the token request succeeded.
                    ApiRequest.setSiteId(SessionManager.getSite().getNumericCode());
                    SessionManager.getState().setLastSessionStart(new Date());
                    step = 1;
                default:
                    break;
            }
        }

        /**
         * A ResultGroup with a count of 4 opens the registration form with the parsed strings as
         * errors. Any other count opens the main menu, using the count as its id. A CloseMessage
         * detaches this listener, and an ErrorInfo shows the exit screen. A fast reply waits until
         * run() has stored its request.
         */
        public synchronized void onCommand(EventSource sender, Event event)
        {
            if (event instanceof ResultGroup)
            {
                RecentList.removeItem(MBayMidlet.getProfileRequest());
                ResultGroup result = (ResultGroup) event;
                // Example: a count of 4 opens the token form, and a count of 2 opens the main menu
                // with id 2.
                int page = result.getCount();
                switch (page)
                {
                    case 4:
                        showTokenForm(parseLaunchArgs(result.getItems()));
                        break;
                    default:
                        showMainMenu(parseLaunchArgs(result.getItems()), page);
                        break;
                }
            }
            else if (event instanceof CloseMessage)
            {
                profileFetch.removeObserver(this);
            }
            else if (event instanceof ErrorInfo)
            {
                // The exit screen is pushed rather than replacing the top screen, so it stacks
                // above whatever is showing.
                ScreenNavigator.pushScreen(new ExitScreen());
                display.setCurrent(ScreenManager.canvas);
            }
        }
    }

    public static Object getProfileRequest()
    {
        return profileRequest;
    }

    /**
     * Returns the value it stores, so that run can store the handle and use it in the same
     * expression.
     */
    public static Object setProfileRequest(Object value)
    {
        profileRequest = value;
        return value;
    }
}
