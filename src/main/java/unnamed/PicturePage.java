/*
 * Downloads a picture through an ImageLoader started in the constructor, then shows it as a
 * scrollable image, or an alert if it is zero by zero. onReady raises the loading overlay once;
 * needsLoad keeps it down after a result or a failed start. Loader errors close progress, leave
 * the screen and queue the error text. shiftElements detaches and disposes the loader, and with
 * true also drops the commands, picture and elements.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/*
 * Screen that downloads a picture and shows it in a scrollable view.
 */
public class PicturePage extends ScreenForm 
implements CommandReceiver, CommandListener{

	private Image picture = null;
	private ImageLoader loader;
	/**
	 * Count 0 is what handleCommand checks for the back action.
	 */
	public NamedValue backCommand = new NamedValue(Resources.getString("back.label"), 0);
	public NamedValue helpCommand = new NamedValue(Resources.getString("help.label"), 2);
	private boolean needsLoad = true;
	
	public PicturePage(String imageAddress) {

		super(Resources.getString("item.picture.label"));
		try {
			loader = new ImageLoader();
			loader.addObserver(this);
			loader.load(imageAddress);
		} catch (Exception e) {
			// nothing loads, so onReady raises no overlay
			needsLoad = false;
			MessageItem text = new MessageItem(Resources.getString("picture.download.error"), 0);
			ScreenManager.alerts.enqueue(text);
			// False only detaches the loader, so the commands stay and back still works.
			shiftElements(false);
		}
		this.setSecondaryHandle(helpCommand);
		this.setPrimaryHandle(backCommand);
	}

	public void onReady() {

		if(needsLoad) {
			// shows the loading overlay and starts the network indicator once
			LoadingOverlay.show(this, 2);
			ScreenManager.progress.reset();
			needsLoad = false;
		}

	}

	public void handleCommand(NamedValue command)
	{
		System.out.println("EFItempicture");
		// Matching is by count, so any command with count 0 acts as back; help is matched by
		// reference.
		if (command.getCount() == 0) {
			ScreenManager.progress.closeProgress();
			ScreenNavigator.popScreen();
			// Runs after popping, so the loader stops notifying this screen and its elements are
			// released.
			shiftElements(true);
		}
		else if (command == helpCommand) {
			String item = Resources.getString("item.picture.label");
			String text = new HelpLookup().lookup("help.image");
			HelpDetailsScreen help = new HelpDetailsScreen(item, text);
			ScreenNavigator.pushScreen(help);

		}
	}

	public void onCommand(EventSource subject, Event event) {
		if(event instanceof ImageResult){
			// hides the loading overlay, and keeps a later first onReady from raising it
			needsLoad = false;
			LoadingOverlay.hide();
			ScreenManager.progress.closeProgress();
			picture = ((ImageResult)event).getImage();
			// A zero-by-zero image is treated as a failed download.
			if(picture.getWidth() == 0 && picture.getHeight() == 0){
				ActionAlert notify = new ActionAlert(Resources.getString("picture.error"), 0, 0, null);
				ScreenManager.alerts.enqueue(notify);
			}
			else {
				ScrollableImage scrollPic = new ScrollableImage(picture, this);
				placeElement(scrollPic, 5);
			}
		}
		else if (event instanceof CloseMessage) {
			ScreenManager.progress.closeProgress();
		}
		else if (event instanceof ErrorInfo) {

			ScreenManager.progress.closeProgress();
			// Leaves the screen before queuing the error message.
			handleCommand(backCommand);
			MessageItem i = new MessageItem(((ErrorInfo)event).getMessage(), 2);
			ScreenManager.alerts.enqueue(i);
		}
	}

	public void shiftElements(boolean forward) {
		if (loader != null)
		{
			loader.removeObserver(this);
			loader.dispose();
			loader = null;
		}

		if(forward){
			backCommand = null;
			helpCommand = null;
			picture = null;
			clearElements();
		}
	}
}
