/*
 * The main menu: six image buttons stacked vertically, with spacers sharing out the screen height
 * that is left over and a logo overlaid at the bottom left. Element indexes are find 0, My eBay 2,
 * buy 4, settings 6, help 8 and exit 10, with spacers between them. handleCommand acts on
 * whichever button holds focus, and layout and release wrap focus between the first and last
 * button. showItems holds its messages until onReady, then turns them into queued alerts.
 * postEvent handles keys only while inputEnabled is false.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public class MainMenuForm extends ScreenForm implements CommandReceiver, ScreenListener {

    private ImageTextItem findButton = null;
    private ImageTextItem myEbayButton = null;
    private ImageTextItem buyButton = null;
    private ImageTextItem settingsButton = null;
    private ImageTextItem helpButton = null;
    private ImageTextItem exitButton = null;
    private ImageSprite logo = null;
    private boolean inputEnabled = true;
    private boolean exitRequested = false;
    private boolean loaded = false;
    private String[] pendingItems = null;
    private int pendingType = 0;
    private MidletEntry pendingListener = null;

    public MainMenuForm() {
        try {
            // currentTop sums the button heights, rightSpace is what the scaled full height leaves
            // over, buffer is one gap and remainder what the division leaves.
            int currentTop = 0, buffer = 0, rightSpace = 0, remainder = 0;
            Image buyImage,
                    myEbayImage,
                    findImage,
                    settingsImage,
                    helpImage,
                    exitImage,
                    logoImage;

						buyImage = Resources.getImage("main.buy");
						myEbayImage = Resources.getImage("main.myeBay");
						findImage = Resources.getImage("main.find");

            settingsImage = Image.createImage("/resources/main_settings.png");
            helpImage = Image.createImage("/resources/main_help.png");
            exitImage = Image.createImage("/resources/main_exit.png");
            logoImage = Image.createImage("/resources/main_logo.png");

            logo = new ImageSprite(logoImage);

            findButton = new ImageTextItem(findImage, 0, "", false);
            currentTop += findButton.getHeight();


            myEbayButton = new ImageTextItem(myEbayImage, 5, "", false);
            currentTop += myEbayButton.getHeight();

            buyButton = new ImageTextItem(buyImage, 10, "", false);
            currentTop += buyButton.getHeight();

            helpButton = new ImageTextItem(helpImage, 35, Resources.getString("help.title"), true);
            currentTop += helpButton.getHeight();

            settingsButton = new ImageTextItem(settingsImage, 35, Resources.getString("personalize.title"), true);
            currentTop += settingsButton.getHeight();

            exitButton = new ImageTextItem(exitImage, 35, Resources.getString("exit.label"), true);
            currentTop += exitButton.getHeight();


            rightSpace = PercentScale.scaleHeight(100) - currentTop;

            // Spread the free height over the five gaps
            if(rightSpace > 0) {
                // Example: a scaled height of 320 and buttons totalling 283 give rightSpace 37, so
                // buffer 7 and remainder 2; the gap after buy gets 9 and the five gaps add up to
                // 37. If the buttons overflow, every gap stays 0.
                buffer = rightSpace / 5;
                remainder = rightSpace % 5;
            }
            placeElement(findButton, 0);
            placeElement(new Spacer(buffer, false), 0);
            placeElement(myEbayButton, 0);
            placeElement(new Spacer(buffer, false), 0);
            placeElement(buyButton, 0);
            placeElement(new Spacer(buffer + remainder, false), 0);
            placeElement(settingsButton, 0);
            placeElement(new Spacer(buffer, false), 0);
            placeElement(helpButton, 0);
            placeElement(new Spacer(buffer, false), 0);
            placeElement(exitButton, 0);

        } catch(Exception e) {
        }

        // The logo sits 3 pixels in from the left and its bottom 3 pixels above the scaled full
        // height.
        addOverlay(logo, 3, PercentScale.scaleHeight(100) - logo.getHeight() - 3);
    }

    public void onReady() {
        if(!loaded) {
            loaded = true;
            // Runs once, replaying the last call that showItems deferred, which may be all nulls.
            showItems(pendingItems, pendingListener, pendingType);
        }
    }

    /**
     * Before loading, only the latest call is kept. Type 3 shows just the first message, sends it
     * to TokenRegistrationForm and marks exit, skipping the rest. Otherwise each message becomes an
     * alert, the platform alert follows, and key input is switched off.
     */
    public void showItems(String[] messages, MidletEntry platformListener, int alertType) {
        if(loaded) {
            if(messages != null) {
                // Type 3 reads messages[0], so it needs a non-empty array.
                if(alertType == 3) {
                    ActionAlert alertItem = new ActionAlert(messages[0], 2, 3, new TokenRegistrationForm());
                    ScreenManager.alerts.enqueue(alertItem);
                    // onShow checks this flag and shuts the application down the next time this
                    // form is shown.
                    exitRequested = true;
                    return;
                }
                for(int i = 0; i < messages.length; i++) {
                    MenuActionItem alertItem = new MenuActionItem(messages[i], this, 0);
                    ScreenManager.alerts.enqueue(alertItem);
                }
            }
            // The platform alert is queued even when messages is null.
            if(platformListener != null) {
                PlatformLinkAlert alertItem = new PlatformLinkAlert(platformListener);
                ScreenManager.alerts.enqueue(alertItem);
            }
            // Switches postEvent's key handling on while the alerts are up.
            inputEnabled = false;
        } else {
            // Each deferred call overwrites the previous one, and a call with all nulls clears an
            // earlier pending set.
            pendingItems = messages;
            pendingType = alertType;
            pendingListener = platformListener;
        }
    }

    /**
     * key is never read, so postEvent passes null. Buttons are tested in the order My eBay, find,
     * buy, help, settings, exit; if none holds focus nothing happens.
     */
    public void handleCommand(NamedValue key) {

         System.out.println("Emain");
        if(myEbayButton.isFocused()) { // My eBay submit actions
            // The number given to the menu is also given to the sign-in screen: 0 here and 1 for
            // buy.
            if(SessionManager.isLoggedIn()) {
                ScreenNavigator.pushScreen(MyEbayMenu.createScrollBar(0));
            } else {
                ScreenNavigator.pushScreen(new SignInScreen(SessionManager.getAccount(Account.ALL_TYPE), 0));
            }
	}else if(findButton.isFocused()) { // Search submit actions
            if(SessionManager.isLoggedIn()) {
                ScreenNavigator.pushScreen(new SearchScreen());
            } else {
                ScreenNavigator.pushScreen(new SearchSignInScreen(SessionManager.getAccount(Account.ALL_TYPE)));
            }
        } else if(buyButton.isFocused()) { // Buy submit actions
            if(SessionManager.isLoggedIn()) {
                ScreenNavigator.pushScreen(MyEbayMenu.createScrollBar(1));
            } else {
                ScreenNavigator.pushScreen(new SignInScreen(SessionManager.getAccount(Account.ALL_TYPE), 1));
            }
        } else if(helpButton.isFocused()) {				// Help submit actions
			ScreenNavigator.pushScreen(new HelpScreen(new ResultsModel()));
		}else if(settingsButton.isFocused()) {
            ResultsModel scr = new ResultsModel();
            ScreenNavigator.pushScreen(new PersonalizeMenu(scr));
        } else if(exitButton.isFocused()) {
            ((Application) ScreenNavigator.getMIDlet()).shutdown();
        }
    }

    public void layout() {
        // Moving up from the first button wraps focus to the exit button at index 10; elsewhere
        // the form's navigation mode 0 applies.
        if(findButton.isFocused()) {
            blurElement(0);
            focusElement(10);
        } else {
            setNavMode(0);
        }
    }

    public void release() {
        // Moving down from exit wraps focus back to find at index 0; elsewhere navigation mode 1
        // applies.
        if(exitButton.isFocused()) {
            blurElement(10);
            focusElement(0);
        } else {
            setNavMode(1);
        }
    }

    public void postEvent(int keyCode) {
        // Keys are handled only while inputEnabled is false, which resume and showItems set and
        // pause clears.
        if(!inputEnabled) {
            if(keyCode == Canvas.KEY_NUM1) {
                blurElement(getSelectedIndex());
                // Keys 1, 2 and 3 move focus to indexes 0, 2 and 4 (find, My eBay, buy) and run
                // that button's action at once.
                focusElement(0);
                handleCommand(null);
            } else if(keyCode == Canvas.KEY_NUM2) {
                blurElement(getSelectedIndex());
                focusElement(2);
                handleCommand(null);
            } else if(keyCode == Canvas.KEY_NUM3) {
                blurElement(getSelectedIndex());
                focusElement(4);
                handleCommand(null);
            } else if(ScreenManager.canvas.getGameAction(keyCode) == Canvas.FIRE &&
                    !ScreenManager.keyHandler.isActive()) {
                handleCommand(null);
            } else if((KeyMapper.mapKey(keyCode) != 22) &&
                        (KeyMapper.mapKey(keyCode) != 21)) {
                // All other keys go to keyHandler by their mapped code, except mapped codes 21 and
                // 22, which are dropped here.
                ScreenManager.keyHandler.handleKey(KeyMapper.mapKey(keyCode));
            }
        }
    }

    public void pause() {
        inputEnabled = true;
    }

    public void resume() {
        inputEnabled = false;
    }

    public void onShow() {
        if(exitRequested) {
            ((Application) ScreenNavigator.getMIDlet()).shutdown();
        }
    }

	public void onHide() {
	}

}
