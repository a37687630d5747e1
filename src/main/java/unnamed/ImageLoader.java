package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

/**
 * Loads an item's picture (request 6), original or downsized as Setup chose, and fires it as an
 * ImageResult; a picture it cannot read fires the download error.
 */
public class ImageLoader extends ApiRequest {
    private String url = null;
    private Object thread = null;

    public ImageLoader() {
        requestId = 6;
        payloadLength = 2;
    }

    public void load(String url) {
        this.url = url;
        Thread request = new Thread(this);
        request.setPriority(Thread.MIN_PRIORITY);
        thread = request;
        RecentList.addItem(request);
        request.start();
    }

    public String buildBody() throws ParseException {
        return "<" + url + "<" + AppConfig.originalImages + ">";
    }

    public void onResponse(XmlReader reader) throws IOException {
    }

    /**
     * Reads the picture, length bytes or to the end of the stream when the length is -1.
     */
    public void onStream(InputStream in, int length) {
        try {
            byte[] data = new byte[length < 0 ? 4096 : length];
            int read = 0;
            int n = 0;
            while (n != -1 && (length < 0 || read < length)) {
                if (read == data.length) {
                    byte[] bigger = new byte[data.length * 2];
                    System.arraycopy(data, 0, bigger, 0, read);
                    data = bigger;
                }
                n = in.read(data, read, data.length - read);
                if (n > 0) {
                    read += n;
                }
            }
            notifyObservers(new ImageResult(Image.createImage(data, 0, read)));
        } catch (Exception e) {
            notifyObservers(new ErrorEvent(2, Resources.getString("picture.download.error")));
        }
    }

    public void dispose() {
        RecentList.removeItem(thread);
        super.dispose();
    }
}
