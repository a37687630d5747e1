package unnamed;

import java.io.IOException;

/**
 * The sign-in request (request 2): sends the user name and password and keeps the returned token
 * as the signed-in account, then fires a DataHolder with it. A refusal arrives as an error.
 */
public class SignInRequest extends ApiRequest {
    private Account account = null;
    private Object thread = null;

    public SignInRequest() {
        requestId = 2;
        payloadLength = 2;
    }

    /**
     * The account holds the user name as its title and the password as its value.
     */
    public void startLoad(Account account) {
        this.account = account;
        Thread request = new Thread(this);
        thread = request;
        RecentList.addItem(request);
        request.start();
    }

    public String buildBody() throws ParseException {
        return "<" + TextUtil.escapeXml(account.getTitle()) + "<" + TextUtil.escapeXml(account.getValue()) + ">";
    }

    public void onResponse(XmlReader reader) throws IOException {
        int event = reader.getEventType();
        while (event != 1 && event != 0) {
            if (event == 3 && reader.getText().trim().length() > 0) {
                account.setDescription(reader.getText().trim());
                account.setValue(null);
                SessionManager.saveAccount(account);
                notifyObservers(new DataHolder(account));
                return;
            }
            event = reader.next();
        }
    }

    public void close() {
        if (thread != null) {
            RecentList.removeItem(thread);
        }
        closeAll();
    }
}
