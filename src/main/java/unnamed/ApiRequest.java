/*
 * Sends one XML request to the proxy by HTTP POST on its own thread and hands the reply to
 * subclass hooks. run calls openConnection, which opens the proxy URL, sets the app, account,
 * request id, site and length headers, writes buildBody() as UTF-8 and returns the connection, or
 * returns null after notifying observers of an error. run then checks the status, reads the
 * X-PROXY-RESPONSE type and passes the reply to onStream, onResponse or parseResponse. The
 * connection and streams live in fields that closeAll releases, and progress records how far a
 * request got.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

import javax.microedition.io.HttpConnection;

public abstract class ApiRequest extends HttpSession implements Runnable {
	private final String ebayProtocolVersion = "425";
	public int requestId;
	/**
	 * Shared by every request; it is set through setSiteId and sent as the site id header.
	 */
	public static int siteId;
	/**
	 * Sent unchanged in the length header; nothing here computes it from the body.
	 */
	public int payloadLength = 0;
	public boolean finished = true;
	// progress marker; fixed values (11, 111, 222, 333, 444) tag the failure point
	private int progress = 0;

	/**
	 * run calls this for a proxy response type below 1000, with the parser already reading the
	 * response stream.
	 */
	public abstract void onResponse(XmlReader xmlreader) throws IOException;

	/**
	 * run calls this instead of XML parsing for response type 61, passing the raw stream and the
	 * connection's reported length cast to int; by default it does nothing.
	 */
	public void onStream(InputStream inputstream, int i) {
	}

	/**
	 * If this throws ParseException, openConnection notifies ErrorCode(9) and returns null.
	 */
	public abstract String buildBody() throws ParseException;

	public HttpConnection openConnection() {
		try {
			connection = openConnection(AppConfig.getProxyUrl());
			progress += 5;

			if (connection == null) {
				notifyObservers(new ErrorResult(2));
				progress = 11;
				return null;
			}

			connection.setRequestMethod("POST");

			connection.setRequestProperty("X-APP-LANGUAGE",
					LocaleInfo.getLocaleCode());

			connection.setRequestProperty("X-APP-TYPE", AppConfig
					.getProxyPrefix());

			connection.setRequestProperty("X-APP-PROTOCOL-VERSION",
					AppConfig.getVersion());

			connection.setRequestProperty("X-APP-USER-TOKEN",
					SessionManager.getAccount(Account.DEFAULT_TYPE).getDescription());

			connection.setRequestProperty("X-APP-REQUEST", Integer
					.toString(requestId));

			connection
					.setRequestProperty("X-EBAY-PROTOCOL-VERSION",
							ebayProtocolVersion);

			connection.setRequestProperty("X-EBAY-API-SITEID", siteId + "");

			connection.setRequestProperty("X-LENGHT", Integer
					.toString(payloadLength));

			connection.setRequestProperty("Content-Type",
					"text/xml;charset=UTF-8");

			progress += 5;
		} catch (Exception e) {
			// A failure while setting the headers, including the account lookup for the token
			// header, closes the session and reports ErrorResult(3).
			closeAll();

			notifyObservers(new ErrorResult(3));
			return null;
		}

		if (connection == null) {
			notifyObservers(new ErrorResult(2));
			progress = 111;
			return null;
		}

		OutputStreamWriter streamWriter;
		try {
			progress += 5;
			outputStream = connection.openDataOutputStream();

			progress += 5;

			streamWriter = null;
		} catch (IOException e) {
			notifyObservers(new ErrorResult(2));
			progress = 222;
			return null;
		}

		// The finally block flushes and closes the writer on every exit, including the early
		// returns from the catch blocks, and swallows its IOExceptions; so the body is fully sent
		// before run asks for the response.
		try {
			progress += 5;
			streamWriter = new OutputStreamWriter(outputStream, "UTF-8");

			progress += 5;
			String requestBody = buildBody();

			progress += 5;
			streamWriter.write(requestBody);

			progress += 5;
		} catch (ParseException e) {
			notifyObservers(new ErrorCode(9));
			progress = 333;
			return null;
		} catch (Throwable e) {
			notifyObservers(new ErrorResult(3));
			return null;
		} finally {
			try {
				progress += 5;
				streamWriter.flush();

				progress += 5;
				streamWriter.close();

				progress += 5;
			} catch (IOException ex) {
			}
		}
		progress += 500;
		return connection;
	}

	public void run() {
		progress = 0;
		connection = openConnection();
		progress += 100;

		// openConnection has already reported why it returned null.
		if (connection == null) {
			// Unlike a completed request, this path sends no CloseMessage.
			progress = 444;
			closeAll();
			RecentList.removeItem(Thread.currentThread());
			finished = true;
			return;
		}

		try {
			progress += 100;
			int responseCode = connection.getResponseCode();

			if (responseCode != 200) {
				notifyObservers(new ErrorResult(3));
			} else {
				inputStream = connection.openDataInputStream();
				// If the header is missing or not a number, parseInt throws, and the Throwable
				// branch reports it as ErrorEvent 666.
				int type = Integer.parseInt(connection
						.getHeaderField("X-PROXY-RESPONSE"));

				if (type == 61) {
					onStream(inputStream, (int) connection.getLength());
				} else {
					XmlReader parser = new XmlReader(34);
					parser.setInput(inputStream);

					// All types of 1000 and above go to parseResponse.
					if (type < 1000)
						onResponse(parser);
					else if (type < 2000) {
						parseResponse(parser);
					} else
						parseResponse(parser);
				}
			}
		} catch (IOException e) {
			notifyObservers(new ErrorResult(4));
		} catch (Throwable e) {
			notifyObservers(new ErrorEvent(666, "Exception type " + e.getClass().getName() + ", Message:"
					+ e.getMessage()));
		} finally {
			closeAll();
		}

		notifyObservers(new CloseMessage());
		RecentList.removeItem(Thread.currentThread());
		finished = true;
	}

	/**
	 * Walks the events until type 1 or 0. The first type 3 text becomes the message after
	 * http.error.msg, and the second sets enabled when its trimmed text is exactly "true"; later
	 * texts are ignored. For example, the texts "Timeout" and "true" give an enabled entry with
	 * the timeout message, which is then notified.
	 */
	private void parseResponse(XmlReader reader) throws IOException {
		int type = 0;
		int index = 0;

		KeyEntry code = new KeyEntry();
		type = reader.getEventType();
		while ((type != 1) && (type != 0)) {
			if (type == 3) {
				switch (index) {
				case 0:
					code.setText(Resources.getString("http.error.msg") + " " + reader.getText().trim());

					break;
				case 1:
					code.setEnabled("true".equals(reader.getText().trim()));
				}

				index++;
			}

			type = reader.next();
		}

		notifyObservers(code);
	}

	public boolean isFinished() {
		return this.finished;
	}

	/**
	 * Stops the request: its parse loop ends and a new request may start.
	 */
	public void dispose() {
		finished = true;
		closeAll();
	}

	public static void setSiteId(int siteId) {
		ApiRequest.siteId = siteId;
	}
}
