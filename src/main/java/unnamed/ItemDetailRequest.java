/*
 * Fetches one product's details on a low-priority background thread and fills a ProductInfo from
 * the streamed response. startRequest marks the request busy, keeps the bean, registers the thread
 * in RecentList and starts it. onResponse then walks the reader's events: the Nth value event sets
 * a fixed field, and counts read first size the lists that follow. At end of document the
 * ShippingInfo is attached to the item and an OfferEvent goes to observers.
 */
package unnamed;

import java.io.IOException;

/**
 * Fetches one product's details and parses the response into that bean and a new ShippingInfo, then
 * notifies observers.
 */
public class ItemDetailRequest  extends ApiRequest implements Runnable {
 
  private String queryString = null;  
  private ProductInfo item = null;

  /**
   * Counts from the first four value events. Each drops back to 0 once its list is full, which
   * sends later events on to the next list.
   */
  private int methodCount = 0;
  private int shippingCount = 0;
  private int returnCount = 0;
  private int excludedCount = 0;
  
  private boolean withDetails = true;
  
  public ItemDetailRequest(boolean withDetails) {
    requestId = 4;
    payloadLength = 2;
    // Starting as finished lets the first startRequest call through.
    finished = true;
  }
  
  public Object startRequest(ProductInfo bean) {
    Thread thread = null;

    // A call made while a request is running returns null and starts nothing.
    if (this.finished == true) {
      finished = false;
      item = bean;
      queryString = bean.getName();
      
      thread = new Thread(this);
      // If setting the priority, registering or starting fails, finished is restored, an
      // ErrorCode(1) is sent and null is returned.
      try { thread.setPriority(Thread.MIN_PRIORITY);
        RecentList.addItem(thread);
        thread.start(); 
      } 
      catch (Exception e) {  finished = true; notifyObservers(new ErrorCode(1)); return null; } 
      return thread;
      
    } else return null;
  }
  
  /**
   * Concatenates '<', name, '<', withDetails, '<', "5000", '>'. For name "abc" with details on,
   * this gives "<abc<true<5000>".
   */
  public String buildBody() throws ParseException {
    String body = null;
    char beginCode = '<';
    
    body = "";
    body += String.valueOf(beginCode);
    body += queryString;
    
    char endCode = '<';
    body += String.valueOf(endCode);
    body += withDetails;
    body += String.valueOf(endCode);
    body += "5000";
    body += String.valueOf('>');

    return body;
  }
  
  public void onResponse(XmlReader reader) throws IOException {
    int count = 0;
    int eventType = reader.getEventType();
    ShippingInfo shippingInfo = new ShippingInfo();
    
    String[] items = null;
    String[] options = null;
    ItemText[] entries = null;
    ItemText[] extries = null;
    
    int itemCount = 0;
    ItemText entry = null;
    KeyValue sellerItem = null;
    // If finished is set or this thread is removed from RecentList, the loop ends without
    // attaching shipping or notifying anyone.
    while (finished==false && RecentList.containsItem(Thread.currentThread())==true) {
      
      // Type 2 events are skipped, type 1 ends the document, and types 3 and 4 carry values. Most
      // fields read type 4 as a missing value and store null.
      if (eventType != 2) {
        // end of document: hand the completed item over
        if (eventType == 1) {
          item.setShipping(shippingInfo);
          notifyObservers(new OfferEvent(item));
          return;
        }
        if (eventType == 3 || eventType == 4) {

          // count selects fixed fields 0 to 21. From 22 on, the default branch decrements count,
          // so count stays at 22 and every later value goes to the lists.
          switch(count) {
          case 0: methodCount = Integer.parseInt(reader.getText().trim()); break;
          case 1: excludedCount = Integer.parseInt(reader.getText().trim()); break;
          case 2: shippingCount = Integer.parseInt(reader.getText().trim()); break;
          case 3: returnCount = Integer.parseInt(reader.getText().trim()); break;
            
          case 4: item.setContent(reader.getText().trim()); break;
          case 5: if(withDetails) item.setDescription(eventType==4 ?  null : reader.getText().trim()); break;
          case 6: item.setLink(eventType==4 ?  null : reader.getText().trim()); break;
            
          case 7: item.setFilterText(eventType==4 ?  null :  reader.getText().trim()); break;
          case 8: item.setCategory(eventType==4 ? null : reader.getText().trim());  break;
          case 9: item.setImage(eventType==4 ?  null :  reader.getText().trim()); break;
            
          case 10: item.setSummary(eventType==4 ? null : reader.getText().trim()); break;
          case 11: item.setPrice(eventType==4 ? null : reader.getText().trim()); break;
          case 12: item.setCaption(eventType==4 ? null : reader.getText().trim()); break;
          case 13: item.setFullPrice(eventType==4 ? null : reader.getText().trim()); break;
          // Only the exact text "true" selects the item; any other text gives false.
          case 14: item.setSelected(reader.getText().trim().equals("true") ? true : false); break;
            
          // Fields 15 to 17 build the seller from a key, a value and then a privacy flag.
          case 15: sellerItem = new Seller(); sellerItem.setKey(eventType==4 ? null : reader.getText().trim()); break; 
          case 16: sellerItem.setValue(eventType==4 ? null : reader.getText().trim());  break;
          case 17:  
            // A private seller gets the private-feedback key and, if no value arrived, the private
            // id text.
            if (reader.getText().trim().equals("true")) {
              sellerItem.setKey(Resources.getString("user.feedback.private"));
              if (sellerItem.getValue() == null) sellerItem.setValue(Resources.getString("user.id.private"));
            }
            item.setSeller((Seller) sellerItem);
            break;
          // Fields 18–20 build the bidder the same way, but a missing value is left as is.
          case 18: sellerItem = new Bidder(); sellerItem.setKey(eventType==4 ? null : reader.getText().trim()); break; 
          case 19: sellerItem.setValue(eventType==4 ? null : reader.getText().trim());  break;
          case 20: 
            if (eventType!=4 && reader.getText().trim().equals("true")) 
              sellerItem.setKey(Resources.getString("user.feedback.private")); 
            item.setBidder((Bidder) sellerItem); 
            break;
            
          case 21: shippingInfo.setName(eventType==4 ? null : reader.getText().trim());  break;
          
          // Lists fill in a fixed order: names (methodCount), shipping entries, return entries,
          // then excluded options. Each list is handed over once full, and a count of 0 skips its
          // list so that setter is never called.
          default: 
            if (methodCount!=0) {
              if (items==null) items = new String[methodCount];
              items[itemCount] = reader.getText().trim();
              itemCount++;
              if (itemCount==methodCount) {
                itemCount = 0; methodCount = 0;
                shippingInfo.setNames(items);
              }
            } else if (shippingCount!=0) {
              if (entries==null) entries = new ItemText[shippingCount];
              // itemCount runs across triples of label, value and hint. With shippingCount 2,
              // events 0 to 2 build entry 0 and events 3 to 5 build entry 1. After the sixth event
              // itemCount/3 equals 2, so the array is stored and itemCount resets.
              switch (itemCount%3) {
              case 0: entry = new ItemText(); entry.setLabel(reader.getText().trim()); break;
              case 1: entry.setValue(eventType==4 ? null : reader.getText().trim());  break;
              case 2: entry.setHint(eventType==4 ? null : reader.getText().trim());  
                entries[itemCount/3] = entry; break;
              default: break;
              }
              itemCount++;
              if (itemCount/3==shippingCount) {
                itemCount = 0; shippingCount = 0;
                shippingInfo.setEntries(entries);
              }
            } else if (returnCount!=0) {
              if (extries==null) extries = new ItemText[returnCount];
              switch (itemCount%3) {
              case 0: entry = new ItemText(); entry.setLabel(reader.getText().trim()); break;
              case 1: entry.setValue(eventType==4 ? null : reader.getText().trim());  break;
              case 2: entry.setHint(eventType==4 ? null : reader.getText().trim());  
                extries[itemCount/3] = entry; break;
              default: break;
              }
              itemCount++;
              if (itemCount/3==returnCount) {
                itemCount = 0; returnCount = 0;
                shippingInfo.setExtraEntries(extries);
              }
            } else if (excludedCount!=0) {
              if (options==null) options = new String[excludedCount];
              options[itemCount] = reader.getText().trim();
              itemCount++;
              if (itemCount==excludedCount) {
                itemCount = 0; excludedCount = 0;
                item.setOptions(options);
              }
            }
            // This cancels the increment below, so count stays on the default branch for every
            // list value.
            count--;
          }
          count++;
        }
      }
      eventType = reader.next();
    }
  }

  /**
   * Affects the next body built and whether the next response sets the description.
   */
  public void setWithDetails(boolean value) {  withDetails = value;  }
  
}
