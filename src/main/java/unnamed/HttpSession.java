/*
 * Holds one HTTP connection and its input and output streams for a subclass. It opens the
 * connection by URL and closes each resource while ignoring close errors. openConnection returns
 * null when the open fails. closeAll closes the connection, then the input and then the output,
 * clearing each field whose close succeeded.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public abstract class HttpSession extends ObservableBase {
    public HttpConnection connection = null;
    public InputStream inputStream = null;
    public OutputStream outputStream = null;

    public boolean active = true;



    public HttpConnection openConnection(String url) {

        // Cleared first, so a failed open leaves no earlier connection in the field; that earlier
        // one is not closed here.
        connection = null;

        try {
        	connection = (HttpConnection)Connector.open(url, Connector.READ_WRITE);

        } catch (Exception e) {

            closeQuietly(connection);
            return null;
        }
        return connection;
    }



    public void closeAll() {

        closeConnection();
        closeInputStream();
        closeOutputStream();
    }

    public void closeQuietly(Connection c) {

        if (c != null) {

            try {

                c.close();
                // This only changes the local parameter; the caller's reference and the connection
                // field keep their value.
                c = null;

            } catch (Exception e) {}

        }
    }




    public void closeOutputStream() {

        if (outputStream != null) {

            try {

                outputStream.close();
                outputStream = null;

            } catch (Exception e) {}
        }
    }




    public void closeConnection() {

        if (connection != null) {

            try {

                connection.close();
                // Reached only when close succeeds; if it throws, the field keeps the old
                // connection.
                connection = null;

            } catch (Exception e) {}
        }
    }




    public void closeInputStream() {

        if (inputStream != null) {
            try {
                inputStream.close();
                inputStream = null;

            } catch (Exception e) {}
        }
    }

}
