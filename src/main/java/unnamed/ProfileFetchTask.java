/*
 * Runs an HTTP post to the sign-in URL and parses the reply into launch options. start keeps the
 * account, locale and optional usage stats and runs the task on a new thread, and buildBody turns
 * those into the request body. handleResponse walks parser events with a slot counter: the first
 * text-bearing events give the option count, a descriptor, the session id, the page and the sort
 * key, and the options then arrive as triples. On event type 1 it sends a ResultGroup with page,
 * sortKey and options, followed by a CloseMessage.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;

public class ProfileFetchTask extends HttpPostTask {

	private UsageStatistics profile;
	private Account account;
	private int page;
	private String sortKey;

	private String locale;

	public ProfileFetchTask() {
		// url is the inherited field that holds the post target.
		url = AppConfig.getSignInUrl();
	}

	public Object start(UsageStatistics profile, Account account, String locale) {
		this.profile = profile;
		this.account = account;
		this.locale = locale;
		// Resetting cancelled lets the same task be started again after a cancel.
		cancelled = false;
		Thread thread = null;
		try {
			thread = new Thread(this);
			thread.start();
		} catch (Exception e) {
			// If the thread cannot be created, observers get ErrorCode(1) and start returns null.
			notifyObservers(new ErrorCode(1));
		}
		return thread;
	}

	/**
	 * Each field is preceded by '<' and the body ends with '>'. Without a profile this gives "<" +
	 * description + "<" + locale + "<>".
	 */
	public String buildBody() throws ParseException {
		StringBuffer sb = new StringBuffer();
		sb.append('<');
		sb.append(account.getDescription());
		sb.append('<');
		sb.append(locale);
		sb.append('<');
		// With a profile, ten values follow, joined by '<', the ninth being lastSessionStart
		// formatted as a timestamp; the session time is followed directly by '>'.
		if (profile != null) {
			sb.append(profile.getSearchCount());
			sb.append('<');
			sb.append(profile.getBidCount());
			sb.append('<');
			sb.append(profile.getBuyNowCount());
			sb.append('<');
			sb.append(profile.getItemCount());
			sb.append('<');
			sb.append(profile.getMaxNextCount());
			sb.append('<');
			sb.append(profile.getMaxPrevCount());
			sb.append('<');
			sb.append(profile.getCategoriesAllCount());
			sb.append('<');
			sb.append(profile.getCategoriesSpecCount());
			sb.append('<');
			sb.append(DateFormatter.formatTimestamp(new Date(profile.getLastSessionStart())));
			sb.append('<');
			sb.append(profile.getSessionTime());
		}
		sb.append('>');
		return sb.toString();

	}

	public void handleResponse(XmlReader parser) throws IOException {
		int eventType = parser.getEventType();
		int state = 0;
		int expectedCount = 0;
		LaunchOption currentFilter = null;
		LaunchOption[] options = null;
		int currentCount = 0;

		String descriptor = null;

		// A cancel ends the loop without sending any result or CloseMessage.
		while (!cancelled) {
			if (eventType == 2) {
				/* Don't do stuff */
			} else if (eventType == 1) {
				notifyObservers(new ResultGroup(page, sortKey, options));
				notifyObservers(new CloseMessage());
				break;
			} else if (eventType == 3 || eventType == 4) {
				switch (state) {
				case 0:
					// This count sizes the options array once slot 5 is first reached; a count of
					// 0 leaves options null in the ResultGroup.
					expectedCount = Integer.parseInt(parser.getText().trim());
					break;
				case 1:
					if (eventType == 3) {
						descriptor = parser.getText().trim();
					} else {
						descriptor = null;
					}
					break;
				case 2:
					SessionManager.setSessionId(parser.getText().trim());
					break;
				case 3:
					page = Integer.parseInt(parser.getText().trim());
					break;
				case 4:
					sortKey = parser.getText().trim();
					break;
				case 5:
					if (expectedCount > 0) {
						if (options == null) {
							options = new LaunchOption[expectedCount];
						}
						// Each option is read as three consecutive values: count, label, value
						switch (currentCount % 3) {
						case 0:
							currentFilter = new LaunchOption();
							currentFilter.setCount(Integer.parseInt(parser.getText().trim()));
							break;
						case 1:
							currentFilter.setLabel(parser.getText().trim());
							break;
						case 2:
							if (eventType != 4) {
								currentFilter.setValue(parser.getText().trim());
							} else {
								currentFilter.setValue(null);
							}
							// currentCount/3 puts the third value of each triple into its option:
							// events 0 to 2 fill options[0], events 3 to 5 fill options[1].
							options[currentCount / 3] = currentFilter;
							--expectedCount;
							break;
						default:
							break;
						}
						++currentCount;
						// Decrementing cancels the ++state below, so state stays at 5 while
						// triples remain. Once expectedCount reaches 0, the next event moves state
						// to 6, and later events fall to default.
						--state;
					}
					break;
				default:
					break;
				}
				++state;
			}
			eventType = parser.next();
		}
	}

}
