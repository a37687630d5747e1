package unnamed;

import com.synevio.mbay.MBayMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Screen responsible for showing the picture.
 */
public class PictureScreen extends AlignedText
    implements CommandReceiver, Selectable
{

    /**
     * Back action command
     */
    private NamedValue backButton = null;

    /**
     * Command listener
     */
    private ItemDescriptionForm listener;

    /**
     * The picture
     */
    private ImageSprite picture = null;
    
        /**
     * Indicates that it is in picture screen
     */
    public static int pictureScreenCode = 5;

    
        /**
     * Indicates a refresh request
     */
    public static int refreshScreenCode = 10;
    
    /**
     * Indicates that it is call from picture screen.
     */
    private int pictureAction = PictureScreen.pictureScreenCode;

    /**
     * Aside command.
     */
    private NamedValue asideCommand;

    /**
     * Help command.
     */
    private NamedValue helpButton = new NamedValue(Resources.getString("help.label"), 2);
    /**
     * Exit command.
     */
    private NamedValue exitButton = new NamedValue(Resources.getString("exit.label"), 2);
    /**
     * Refresh command.
     */
    private NamedValue refreshButton = new NamedValue(Resources.getString("refresh.label"), 2);

    /**
     * Creates new instance.
     */

    public PictureScreen(ItemDescriptionForm listener, boolean doNotRevealSellerInfo)
    {
        // Style 1 is used when seller info must not be revealed, and style 5 otherwise.
        if (doNotRevealSellerInfo)
            styleId = 1;
        else
            styleId = 5;

        // contentWidth comes from the style before applyInsets runs, and paint uses it to centre
        // the picture.
        style = (DisplayConfig)ScreenManager.styles.createComponent(styleId);
        contentWidth = style.getWidth();
        applyInsets(style);

        // Creates buttons for this screen.
        asideCommand = new NamedValue(Resources.getString("item.picture.label"), 
                                      2);
        backButton = new NamedValue(Resources.getString("back.label"), 0);
        addCommand(backButton);
        addCommand(helpButton);
        addCommand(exitButton);
        addCommand(refreshButton);
        // The same aside command is placed on both soft keys.
        setLeftCommand(asideCommand);
        setRightCommand(asideCommand);

        // Keeps reference to command listener.
        this.listener = listener;

        // Creates picture from resource.
        Image pi;
        // If the image cannot be loaded, picture stays null and contentHeight keeps its previous
        // value.
        try
        {
            pi = Image.createImage("/resources/descr_foto.png");
            picture = new ImageSprite(pi);
            contentHeight = picture.getHeight();
        }
        catch (Exception ex)
        {
            // Cannot alloc picture.
        }

    }

    /**
     * Overrides default paint function to paint the picture on this screen.
     */
    public void paint(Graphics g)
    {
        paintBorder(g);
        // Horizontally centred. For example, a width of 176 and a 100-pixel picture gives an
        // offset of 38. A picture that failed to load leaves the border alone.
        if (picture != null) {
            picture.layout(contentX + (contentWidth - picture.getWidth()) / 2, contentY);
            picture.paint(g);
        }
    }

    /**
     * Implementation of Selectable interface.
     */
    public void select()
    {
        focused = true;
    }

    /**
     * Implementation of Selectable interface.
     */
    public void deselect()
    {
        focused = false;
    }

    /**
     * This handles command buttons for this screen responsible for a
     * picture
     * @param command Command button pressed
     */
    public void handleCommand(NamedValue command)
    {
        System.out.println("commandAction");
        // The aside command is not a return, so it falls through. Its count is 2, so none of the
        // later branches match it.
        if(command == asideCommand)
        {
            listener.createScrollBar(pictureAction);
        }
        
        // Refresh returns early, so it never reaches the count-0 relay.
        if(command  == refreshButton){
            listener.createScrollBar(refreshScreenCode);
            return;
        }
        else
        {
            // relays commands of count 0 to the listener
            if (command.getCount() == 0)
            {
                listener.handleCommand(command);
                return;
            }
            else if (command == helpButton)
            {
            	String title = Resources.getString("item.description.label");
            	String content = new HelpLookup().lookup("help.item.description");
            	ScreenNavigator.pushScreen(new HelpDetailsScreen(title, content));
            }
            else if (command == exitButton)
            {
                ((MBayMidlet)ScreenNavigator.getMIDlet()).shutdown();
            }
        }
    }

    /**
     * Called when this screen is released. Make sure memory is properly 
     * released and references are nullified.
     */
    public void onRelease()
    {
        // Every command field and the listener are nulled here, so no command may be handled after
        // release.
        dispose();
        listener = null;
        refreshButton = null;
        backButton = null;
        helpButton = null;
        exitButton = null;
        asideCommand = null;
    }

}
