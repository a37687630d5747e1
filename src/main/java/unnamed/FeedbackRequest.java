package unnamed;

import java.io.IOException;

/**
 * Request that sends one element and parses the answer
 */
public class FeedbackRequest extends ApiRequest implements Runnable {
   
   /**
    * Element to be handled by thread
    */
   private KeyValue element = null;
   
   /**
    * Parameterless constructor
    */
   public FeedbackRequest() {
      this.requestId = 5;
      this.payloadLength = 1;
   }
   
   /**
    * Starts the request thread for the element if no request is running
    */
   public Object startThread(KeyValue element) {
      // Only one request runs at a time. While finished is false, a second call returns null and
      // starts no thread.
      if (finished) {
         finished = false;
         this.element = element;
         Thread elementThread = new Thread(this);
         try {
            elementThread.setPriority(1);
            // The thread is registered in RecentList before it starts. onResponse stops reading
            // once its thread is no longer listed.
            RecentList.addItem(elementThread);
            elementThread.start();
            
            return elementThread;
         } catch (Exception e) {
            notifyObservers(new ErrorCode(1));
            return null;
         }
      } else {
         return null;
      }
   }
   
   /**
    * Wraps the element value in angle brackets
    * @see #element
    */
   public String buildBody() throws ParseException {
      StringBuffer request = null;
      String format;
      String temp;
      // For example, the value abc gives the body <abc>.
      format = String.valueOf((char) 60);
      temp = format + element.getValue();
      temp = temp + String.valueOf((char) 62);
      return temp;
   }
   
   /**
    * Reads the answer values in order
    * @throws IOException if reading fails
    */
   public void onResponse(XmlReader xml) throws IOException {
      int eventType = 0;
      eventType = xml.getEventType();

      int curIndex = 0;
      SellerFeedback feedback = new SellerFeedback();
      
      // The loop ends when the request is finished, when its thread has left RecentList, or at
      // event type 1. Type 1 passes the collected values to onError wrapped in a FeedbackEvent.
      while (true) {
         if (finished) {
            break;
         }
         
         if (!RecentList.containsItem(Thread.currentThread())) {
            break;
         }
         
         // End of the document
         if (eventType == 1) {
            notifyObservers(new FeedbackEvent(feedback));
            break;
         }
         
         if (eventType == 3) {
            
            // The position decides which value is read
            switch (curIndex) {
               case 0:
                  feedback.setNegatives(xml.getText().trim());
                  break;
               case 1:
                  feedback.setPositives(xml.getText().trim());
                  break;
               case 2:
                  feedback.setScore(xml.getText().trim());
                  break;
               case 3:
                  feedback.setAllPositive(xml.getText().trim());
                  break;
               default:
                  break;
            }
            curIndex++;
         } else if (eventType == 4) {
            curIndex++;
         }
         eventType = xml.next();
      }
   }
}
