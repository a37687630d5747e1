package unnamed;

import java.io.IOException;

import javax.microedition.io.HttpConnection;

/**
 * Posts buildBody() to url on its own thread and hands the reply to handleResponse. The result, if
 * one was set, and a CloseMessage then go to the observers; any failure goes to them as an error.
 */
public abstract class HttpPostTask extends HttpSession implements Runnable {
    public String url = null;
    public boolean cancelled = false;
    private Event result = null;

    public abstract String buildBody() throws ParseException;

    public abstract void handleResponse(XmlReader reader) throws IOException;

    public void setResult(Event event) {
        result = event;
    }

    public void run() {
        result = null;
        try {
            if (openConnection(url) == null) {
                throw new IOException(url);
            }
            connection.setRequestMethod(HttpConnection.POST);
            outputStream = connection.openOutputStream();
            outputStream.write(buildBody().getBytes("UTF-8"));
            closeOutputStream();
            if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
                notifyObservers(new ErrorResult(3));
                return;
            }
            inputStream = connection.openInputStream();
            XmlReader reader = new XmlReader(10);
            reader.setInput(inputStream);
            handleResponse(reader);
            if (result != null) {
                notifyObservers(result);
            }
            notifyObservers(new CloseMessage());
        } catch (IOException e) {
            notifyObservers(new ErrorResult(2));
        } catch (Exception e) {
            notifyObservers(new ErrorCode(2));
        } finally {
            closeAll();
        }
    }

    public void close() {
        cancelled = true;
        closeAll();
    }
}
