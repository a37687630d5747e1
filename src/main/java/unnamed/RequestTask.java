package unnamed;

import java.io.IOException;

/*
 * Sends a request for a product on its own thread and reads the reply into
 * the product's fields.
 */
public class RequestTask extends ApiRequest implements Runnable {
	
	public String requestName = null;
	private int requestType;
	private String requestValue;
	private Bidder item = null;
	private ProductInfo product = null;
	
	public RequestTask(ProductInfo product) {
		this.product = product;
		this.requestId = 8;
		this.payloadLength = 4;
	}
	
	public Object startRequest(int type, String name, String cardId) {
		// only starts when no request is running
		if (finished) {

			this.finished = false;
			requestType = type;
			requestValue = cardId;
			requestName = name;

			if (requestType == 1 || requestType == 2) {
				try {
					Thread thread = new Thread(this);
					thread.setPriority(Thread.MIN_PRIORITY);
					// The thread is listed in RecentList. onResponse keeps reading only while the
					// thread is listed, so removing it stops the parse.
					RecentList.addItem(thread);
					thread.start();
					return thread;
				} catch (Exception e) {
					notifyObservers(new ErrorCode(1));
				}
			}
		}
		return null;
	}

	public String buildBody() throws ParseException {
		String body = null;
		// stage 1: the product name
		body = String.valueOf('<') + product.getName() + String.valueOf('<');

		// stage 2: the request type
		switch (product.getMargin())
		{
		case 0:
			body = body + requestType;
			break;
		case 1:
			body = body + 1;
			break;
		case 2:
			body = body + 2;
			break;
		default:
			break;
		}

		// stage 3: the request name
		body = body + String.valueOf('<') + requestName;

		// stage 4: the requested value
		body = body + String.valueOf('<') + requestValue + String.valueOf('>');

		return body;
	}

	public void onResponse(XmlReader parser) throws IOException {

		int current = parser.getEventType();
		int counter = 0;
		
		// stops once the request was cancelled or its thread is no longer tracked
		while (finished == false && RecentList.containsItem(Thread.currentThread())) {
			switch (current) {
			// Event 1 ends the reply and dispatches the result.
			case 1:
				// end of the reply: report the result
				OfferEvent evt = new OfferEvent(product);

				// The amount is 1 when the bidder value equals the account title, and the footnote
				// then becomes requestName; otherwise the amount is 2.
				if(SessionManager.getAccount(Account.ALL_TYPE).getTitle().equals(
						product.getBidder().getValue())){
					evt.setAmount(1);
					product.setFootnote(requestName);
				}

				else{
					evt.setAmount(2);
				}
				notifyObservers(evt);

				return;

			case 3:
			// Events 3 and 4 fill the summary, the category and the bidder value in that order.
			// Event 4 stores null, and any later events are ignored.
			case 4:

				switch (counter) {
				case 0:
					// stage 1: sets the summary
					product.setSummary(current == 4 ? null : parser.getText().trim());
					break;

				case 1:
					// stage 2: sets the category
					product.setCategory(current == 4 ? null : parser.getText()
							.trim());
					break;

				case 2:
					// stage 3: sets the bidder value; an earlier bidder's rating does not carry
					// over
					item = new Bidder();
					item.setValue(current == 4 ? null : parser.getText()
							.trim());
					product.setBidder(item);
					break;

				default:
					break;
				}

				// Falls through to default, which only breaks.
				counter++;
			default:
				break;
			}
			current = parser.next();
		}
	}
}
