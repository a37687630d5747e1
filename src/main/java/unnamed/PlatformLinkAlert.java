package unnamed;

public class PlatformLinkAlert extends MessageItem {

    private MidletEntry launcher = null;
    
    public PlatformLinkAlert( MidletEntry externalApp ) {
      super( externalApp.getKey(), 1 );
      launcher = externalApp;
    }

    public void onActivate() {
        try {
          launcher.getMidlet().platformRequest( launcher.getValue() );
        } catch ( Exception exc ) {
          // something went wrong, probably invalid (malformed)
          // url. Just ignore it and don't go anywhere.
        }
      // Runs even when platformRequest throws, so the MIDlet starts either way.
      launcher.getMidlet().start();
    }
}
