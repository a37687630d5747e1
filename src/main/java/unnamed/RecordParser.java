package unnamed;

import java.io.IOException;

/** RecordParser reads data from server.
 *  We use this class to get information about group items.
 *  It is here that we model search results and populate
 *  the list of item results
 */
public class RecordParser extends ApiRequest implements Runnable
{
    private ItemDetails details = null;
    private int index = -1;
    private String groupName = null;
    public int level = 0;
    public int sequence = 0;
    public int count =  -1; // Number of items in search results
    
    /** Constructor for RecordParser, takes the item details
     * used to build the request body
     */
    public RecordParser(ItemDetails details)
    {
        requestId = 3;
        payloadLength = 9;
        
        this.details = details;
    }
    
    /** Function to start a thread from RecordParser
     * if it is currently not running
     * @param level level of current menu
     * @param sequence sequence number of menu item
     * @return newly created thread
     */
    public Object startThread(int level, int sequence)
    {
        // Only one parse runs at a time. A call made while finished is false returns null without
        // starting a thread.
        if (finished)
        {
            finished = false;
            // The level is stored one deeper than the calling menu's level, and the sequence
            // becomes the index sent in the body.
            this.level = level + 1;
            this.index = sequence;
            Thread parser = new Thread (this);
            try
            {
                parser.setPriority(Thread.MIN_PRIORITY);
                // The thread is registered before it starts. onResponse stops as soon as the
                // thread is no longer in RecentList, so removing it cancels the parse.
                RecentList.addItem(parser);
                parser.start();
            }
            catch (Exception ex)
            {
                ErrorCode error = new ErrorCode(1);
                notifyObservers(error);
                return null;
            }
            return parser;
        }
        else
        {
            return null;
        }
    }
    
    /** This function builds the body
     * of API body that will be send to
     * server. We return body as string
     * @return body that will be sent to server
     */
    public String buildBody() throws ParseException
    {
        /* Building value ...
           We send the following items to server
           <details.name<index<level<siteId<details.count<details.active<details.tag<details.price<details.note>
         
         */
        String _value = null;
        // The body has nine fields, each opened by '<'. Example: name abc, index 2, level 1,
        // siteId 0, count 5, active, tag t, with no price and no note, gives
        // "<abc<2<1<0<5<true<t<<>". A null price or note leaves its field empty so later positions
        // do not shift.
        _value = String.valueOf('<');
        _value += details.getName();
        _value += String.valueOf('<');
        _value += index;
        _value += String.valueOf('<');
        _value += level;
        _value += String.valueOf('<');
        _value += siteId;
        _value += String.valueOf('<');
        _value += details.getCount();
        _value += String.valueOf('<');
        _value += details.isActive()?"true":"false";
        _value += String.valueOf('<');
        _value += details.getTag();
        _value += String.valueOf('<');
        if (details.getPrice() != null)
        {
            _value += details.getPrice();
        }
        _value += String.valueOf('<');
        if (details.getNote() != null)
        {
            _value += details.getNote();
        }
        _value += String.valueOf('>');
        
        return _value;
    }

     public void onResponse(XmlReader response) throws IOException
     {
         ProductInfo product = null;
         SearchInfo sInfo = new SearchInfo();
         boolean isRecord = false; // For header values
         int seq = 0;

         int tag;

         tag = response.next();
         // The loop ends on end of document, when finished is set, or when the thread is
         // cancelled.
         while (!finished)
         {
             if (!RecentList.containsItem(Thread.currentThread()))
             {
                 /* This thread was canceled just stop working
                 * and
                 * without doing anything else
                 */
                 break;
             }

             // Handle start of element
             if (tag == 2)
             {
                // Just read part of xml no need to do anything here
             }
             // Handle end of document
             else if (tag == 1)
             {
                 // We also need to store the last read ItemAction
                 if (product != null)
                 {
                     ItemAction action = new ItemAction(product, sInfo.hasMoreItems(),
                             1);
                     notifyObservers(action); // inform item read
                 }
                 
                 notifyObservers(sInfo); // finish search
                 return;
             }
             else if (tag == 3 ||
                      tag == 4)
             {
                 // Collect various column data
                 if (isRecord == false)
                 {
                    // The first three text values form the header: group name, total count and
                    // more-items flag. seq is then reset so record fields count from 0.
                    switch (seq++)
                    {
                        case 0:
                            groupName = response.getText().trim();
                            break;
                        case 1:
                            String tmp = response.getText().trim().trim();
                            // A non-numeric count throws NumberFormatException, which propagates
                            // out of onResponse.
                            count =  Integer.parseInt(tmp); // Number of items in search results
                            sInfo.setGrandTotal(count);
                            break;
                        case 2:
                            tmp = response.getText().trim().trim();
                            // Anything other than exactly "false" counts as having more items.
                            sInfo.setHasMoreItems(!tmp.equals("false"));
                            isRecord = true;
                            seq = 0;
                            break;
                    }
                 }
                 else
                 {
                     if (product == null) // Populate with new data only
                     {
                         product = new ProductInfo();
                     }
                     else
                     {
                         // Each record is 11 consecutive text values. Reaching a multiple of 11
                         // with a product in hand means the previous record is complete.
                         if (seq % 11 == 0) // We're starting a new item definition
                         {
                             // Pass the finished item on
                             ItemAction action = new ItemAction(product, true,
                                     1);
                             notifyObservers(action); // inform item read
                             // Create new item
                             product = new ProductInfo();
                         }
                     }

                     // Collect various column data
                     switch(seq++ % 11)
                     {
                         case 0:
                             product.setName(response.getText().trim());
                             break;
                         case 1:
                             product.setLabel(response.getText().trim());
                             break;
                         case 2:
                             product.setMargin(Integer.parseInt(response.getText().trim()));
                             break;
                         case 3:
                             // Hidden and enabled are true only for exactly "true", whereas loaded
                             // is true for anything but "false".
                             product.setHidden(response.getText().trim().equals("true"));
                             break;
                         case 4:
                             product.setEnabled(response.getText().trim().equals("true"));
                             break;
                         case 5:
                             // The group name from the header is stored before the text is
                             // formatted.
                             product.setImageUrl(groupName);
                             product.formatAndStore(response.getText().trim());
                             break;
                         case 6:
                             String tmp = response.getText().trim().trim();
                             product.setLoaded(!tmp.equals("false"));
                             break;
                         case 7:
                             // For fields 7 to 10, tag 4 stores null instead of reading text.
                             product.setSummary(tag == 4?null:response.getText().trim());
                             break;
                         case 8:
                             product.setPrice(tag == 4?null:response.getText().trim());
                             break;
                         case 9:
                             product.setCaption(tag == 4?null:response.getText().trim());
                             break;
                         case 10:
                             product.setFullPrice(tag == 4?null:response.getText().trim());
                             break;
                     }
                 }
             }

             tag = response.next();
         }
    }
}
