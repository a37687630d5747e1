/*
 * Draws an item header inside a menu in one of two layouts. The first is a stack of label lines:
 * title or subtitle, bid, bin price and time left, each optionally followed by a value line. The
 * second is a single title block. The constructor chosen picks the layout, and the singleLine flag
 * is true for the stack. setDetails swaps the title for a subtitle, adds the value lines and
 * recomputes the height. paint centres the block vertically between its content top and the
 * owner's content bottom when it fits.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ItemHeader extends Element {
  private StyledText titleLabel;
  private StyledText subtitleLabel;
  private StyledText bidLabel;
  private StyledText bidIncrementLabel;
  private StyledText binLabel;
  private StyledText binValue;
  private StyledText timeLabel;
  private StyledText timeValue;
  private AbstractMenu owner;
  
  private int totalHeight = 0;
  
  private boolean singleLine = true;
  private StyledText singleLabel;
  
  public ItemHeader(int width, AbstractMenu bean) {
    contentWidth =  width;
    owner = bean;
    
    setMargin(0, 0, 0, 0);
    setPadding(0, 0, 0, 0);
    
    titleLabel = new StyledText(Resources.getString("item.title")+":", width, 2, 0);
    bidLabel = new StyledText(Resources.getString("bid")+": ", contentWidth, 1, 0);
    binLabel = new StyledText(Resources.getString("bin.price")+": ", contentWidth, 1, 0);
    timeLabel = new StyledText(Resources.getString("time.left")+": ", contentWidth, 1, 0);
    
    // The height counts only the four labels until setDetails adds the value lines.
    totalHeight = titleLabel.getHeight()+bidLabel.getHeight()+binLabel.getHeight()+timeLabel.getHeight();
  }
  
  public ItemHeader(int width, String itemTitle, AbstractMenu bean) {
    contentWidth =  width;
    owner = bean;
    
    setMargin(0, 0, 0, 0);
    setPadding(0, 0, 0, 0);
    
    singleLabel = new StyledText(itemTitle, contentWidth, 3, 1);
    
    totalHeight = singleLabel.getHeight();
    // false selects the single-label branch in paint.
    singleLine = false;
  }
  
  
  public int getHeight() {
    return totalHeight;
  }

  public void paint(Graphics g) {
    
    int marginY = 0;
    
    // For example, free space 100 and height 60 give a top offset of 20. If the header is as tall
    // as the space or taller, it starts at contentY.
    int freeSpace = owner.getContentBottom()-contentY;
    if(totalHeight < freeSpace) {
      marginY = (freeSpace-totalHeight)/2; 
    }
    
    if (singleLine == true) {
      if (titleLabel!=null) {
        titleLabel.layout(this.contentX, contentY + marginY);
        titleLabel.paint(g);
        // From here marginY is the running y offset for each following line.
        marginY += titleLabel.getHeight();
        
      } else if (subtitleLabel!=null) {
        subtitleLabel.layout(this.contentX, contentY+marginY);
        subtitleLabel.paint(g);
        marginY += subtitleLabel.getHeight();
      }
      
      bidLabel.layout(this.contentX, contentY+marginY);
      bidLabel.paint(g);
      marginY += bidLabel.getHeight();
      
      if (bidIncrementLabel!=null) {
        bidIncrementLabel.layout(this.contentX, contentY+marginY);
        bidIncrementLabel.paint(g);
        marginY += bidIncrementLabel.getHeight();
      }
      
      binLabel.layout(this.contentX, contentY+marginY);
      binLabel.paint(g);
      marginY += binLabel.getHeight();
      
      if (binValue!=null) {
        binValue.layout(this.contentX, contentY+marginY);
        binValue.paint(g);
        marginY += binValue.getHeight();
      }
      
      timeLabel.layout(this.contentX, contentY+marginY);
      timeLabel.paint(g);
      marginY += timeLabel.getHeight();
      
      if (timeValue!=null) {
        timeValue.layout(this.contentX, contentY+marginY);
        timeValue.paint(g);
      }
    } else {
      singleLabel.layout(this.contentX, contentY+marginY);
      singleLabel.paint(g);
    }
  }
  
  public void setDetails(String subtitle, int lineCount, String bidInfo, int bidInfoLines, String binPrice, 
      int binPriceLines, String timeLeft, int timeLeftLines) {
    // With the title gone, paint draws the subtitle instead. bidLabel, binLabel and timeLabel are
    // read below, so this needs a header built by the first constructor.
    titleLabel = null;
    subtitleLabel = new StyledText(subtitle, contentWidth,  2, lineCount);
    
    bidIncrementLabel = new StyledText(bidInfo, contentWidth, 1, bidInfoLines);
    
    binValue = new StyledText(binPrice, contentWidth, 1, binPriceLines);
    
    timeValue = new StyledText(timeLeft, contentWidth, 1,  timeLeftLines);
    
    // The total now covers all seven drawn lines, so centring in paint uses the new height.
    totalHeight =  subtitleLabel.getHeight()+
    bidLabel.getHeight()+
    bidIncrementLabel.getHeight()+
    binLabel.getHeight()+
    binValue.getHeight()+
    
    timeLabel.getHeight()+
    timeValue.getHeight();
  }
  
  /**
   * Drops the owner reference. paint reads the owner, so it must not run after this.
   */
  public void onRelease() {
    owner = null;
  }
  
}
