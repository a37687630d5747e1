/*
 * Requests listings for a request code on a low-priority thread and turns the streamed response
 * into ProductInfo items for observers. The response opens with three counts, one per group. After
 * them, each run of eleven value events builds one item. The remaining counts decide which group
 * an item belongs to and whether more follow, and ListingEvents mark groups that are empty or
 * finished.
 */
package unnamed;

import java.io.IOException;

public class ListingsRequest extends ApiRequest implements Runnable {
	
	private int requestCode;
	private int groupCount = 0;
	private int subgroupCount = 0;
	private int listingCount = 0;
			
	public ListingsRequest() {
		requestId = 7;
		payloadLength = 1;
	}

	/**
	 * Returns null without starting when an earlier request is unfinished. If the start fails, an
	 * ErrorCode(1) is sent and null is returned.
	 */
	public Object startRequest(int requestCode) {
		Thread thread = null;
		if (this.isFinished() == false) return null;
		this.requestCode = requestCode;
		thread = new Thread(this);
		try { thread.setPriority(Thread.MIN_PRIORITY);
			RecentList.addItem(thread);
			thread.start();
		} 
		catch (Exception e) { notifyObservers(new ErrorCode(1)); return null;	}
		return thread;
		
	}

	/**
	 * For request code 12 the body is "<12>".
	 */
	public String buildBody() throws ParseException {
    String body = null;
    char beginCode = '<';  
    body =  String.valueOf(beginCode);
    body += this.requestCode;
    
    beginCode = '>';
    body += String.valueOf(beginCode);
    return body;
  }

	
	public void onResponse(XmlReader reader) throws IOException {
		int eventType = reader.getEventType();
    int count = 0;
		boolean content = false;
		
    ProductInfo item = null;
		// Stops at end of document (type 1) or when this thread is no longer in RecentList.
		while (eventType != 1 && RecentList.containsItem(Thread.currentThread())==true) {
      if (eventType == 3 || eventType == 4) {
        if (content==false) {
          switch(count) {
          // A zero count sends that group's ListingEvent at once, so observers learn the group is
          // empty.
          case 0: groupCount = Integer.parseInt(reader.getText().trim().trim()); 
                  if ( groupCount==0) notifyObservers(new ListingEvent(3)); break;
          case 1: subgroupCount = Integer.parseInt(reader.getText().trim().trim()); 
                  if ( subgroupCount==0) notifyObservers(new ListingEvent(2)); break;
          case 2: listingCount = Integer.parseInt(reader.getText().trim().trim());
                  if( listingCount==0) notifyObservers(new ListingEvent(4));
                  // item fields start counting from zero after the header
                  content = true; count = -1; break;
          default: break;
          }
        } else {
          // A fresh item is created before the first field and again after each completed item.
          if (item==null) item = new ProductInfo();
          
          // count rises by one per value event, so events 0 to 10 fill the first item, 11 to 21
          // the second, and so on.
          switch(count%11) {
            case 0: item.setName(reader.getText().trim()); break;
            case 1: item.setLabel(reader.getText().trim()); break;
            case 2: item.setMargin(Integer.parseInt(reader.getText().trim())); break;
            case 3: item.setHidden(reader.getText().trim().equals("true") ? true : false);  break;
            case 4: item.setEnabled(reader.getText().trim().equals("true") ? true : false);  break;
            
            case 5: item.setContent(reader.getText().trim());  break;
            // An empty event leaves the selected index as it was.
            case 6: if (eventType!=4) 
                     item.setSelectedIndex(reader.getText().trim().equals("true") ? 1 : 0);  break;
            
            case 7: item.setSummary(eventType==4 ? null : reader.getText().trim());  break;
            case 8: item.setPrice(eventType==4 ? null : reader.getText().trim());  break;
            case 9: item.setCaption(eventType==4 ? null : reader.getText().trim());  break;
            case 10: item.setFullPrice(eventType==4 ? null : reader.getText().trim());  
                     
                     // Items go to groups in order: groupCount (code 3), then subgroupCount (code
                     // 2), then listingCount (code 4). While a count is above 1 the item is sent
                     // with true and the count goes down. At 1 it is sent with false plus the
                     // group's ListingEvent. For example, groupCount 2 sends true, then false and
                     // ListingEvent(3), after which subgroup items start.
                     switch (groupCount) {
                     case 0:
                       switch(subgroupCount) {
                       case 0:
                         switch(listingCount) {
                         // Once all three counts reach 0, the whole response handling ends here.
                         case 0: return;
                         case 1: notifyObservers(new ItemAction(item, false, 4)); 
                                 notifyObservers(new ListingEvent(4)); break;
                                 default: listingCount--;
                                         notifyObservers(new ItemAction(item, true, 4)); break;
                         } break;
                       case 1: subgroupCount--; notifyObservers(new ItemAction(item, false, 2)); 
                               notifyObservers(new ListingEvent(2));  break;
                               default: subgroupCount--;
                                       notifyObservers(new ItemAction(item, true, 2));  break;
                       } break;
                     case 1: groupCount--; notifyObservers(new ItemAction(item, false, 3)); 
                             notifyObservers(new ListingEvent(3));  break;
                             default: groupCount--;  notifyObservers(new ItemAction(item, true, 3));  break;
                     }
                     // After the reset, control falls through to the default break.
                     item = new ProductInfo();
          default: break;
          }
        }
        count++;
      }
			eventType = reader.next();
		}
	} 
}
