package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Paints either a stack of labeled lines or one label. singleLine true selects the stack, which
 * only the first constructor sets up.
 */
public class ItemHeader extends Widget2 {
  private StyledText titleLabel;
  private StyledText subtitleLabel;
  private StyledText bidLabel;
  private StyledText bidIncrementLabel;
  private StyledText binLabel;
  private StyledText extraLabel1;
  private StyledText timeLabel;
  private StyledText extraLabel2;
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
    
    // totalHeight must equal the painted labels' heights, because paint uses it to center
    // vertically.
    totalHeight = titleLabel.getHeight2()+bidLabel.getHeight2()+binLabel.getHeight2()+timeLabel.getHeight2();
  }
  
  public ItemHeader(int width, String itemTitle, AbstractMenu bean) {
    contentWidth =  width;
    owner = bean;
    
    setMargin(0, 0, 0, 0);
    setPadding(0, 0, 0, 0);
    
    singleLabel = new StyledText(itemTitle, contentWidth, 3, 1);
    
    totalHeight = singleLabel.getHeight2();
    // Only singleLabel exists here, so paint must take the else branch.
    singleLine = false;
  }
  
  
  public int getHeight2() {
    return totalHeight;
  }

  public void paint(Graphics g) {
    
    int marginY = 0;
    
    // Centers vertically when content fits: 100 free for 60 tall starts 20 down. Taller content
    // starts at the top.
    int freeSpace = owner.getContentBottom()-contentY;
    if(totalHeight < freeSpace) {
      marginY = (freeSpace-totalHeight)/2; 
    }
    
    if (singleLine == true) {
      // The title is drawn until setDetails replaces it with the subtitle.
      if (titleLabel!=null) {
        titleLabel.layout(this.contentX, contentY + marginY);
        titleLabel.paint(g);
        marginY += titleLabel.getHeight2();
        
      } else if (subtitleLabel!=null) {
        subtitleLabel.layout(this.contentX, contentY+marginY);
        subtitleLabel.paint(g);
        marginY += subtitleLabel.getHeight2();
      }
      
      bidLabel.layout(this.contentX, contentY+marginY);
      bidLabel.paint(g);
      marginY += bidLabel.getHeight2();
      
      if (bidIncrementLabel!=null) {
        bidIncrementLabel.layout(this.contentX, contentY+marginY);
        bidIncrementLabel.paint(g);
        marginY += bidIncrementLabel.getHeight2();
      }
      
      binLabel.layout(this.contentX, contentY+marginY);
      binLabel.paint(g);
      marginY += binLabel.getHeight2();
      
      if (extraLabel1!=null) {
        extraLabel1.layout(this.contentX, contentY+marginY);
        extraLabel1.paint(g);
        marginY += extraLabel1.getHeight2();
      }
      
      timeLabel.layout(this.contentX, contentY+marginY);
      timeLabel.paint(g);
      marginY += timeLabel.getHeight2();
      
      if (extraLabel2!=null) {
        extraLabel2.layout(this.contentX, contentY+marginY);
        extraLabel2.paint(g);
      }
    } else {
      singleLabel.layout(this.contentX, contentY+marginY);
      singleLabel.paint(g);
    }
  }
  
  /**
   * Valid only after the first constructor, since it reads the bid, bin and time label heights. It
   * swaps the title for a subtitle and adds three labels.
   */
  public void setDetails(String subtitle, int lineCount, String bidInfo, int bidInfoLines, String bidState, 
      int bidStateLines, String bidder, int bidderLines) {
    titleLabel = null;
    subtitleLabel = new StyledText(subtitle, contentWidth,  2, lineCount);
    
    bidIncrementLabel = new StyledText(bidInfo, contentWidth, 1, bidInfoLines);
    
    extraLabel1 = new StyledText(bidState, contentWidth, 1, bidStateLines);
    
    extraLabel2 = new StyledText(bidder, contentWidth, 1,  bidderLines);
    
    // Sums all seven labels so centering in paint matches what is drawn.
    totalHeight =  subtitleLabel.getHeight2()+
    bidLabel.getHeight2()+
    bidIncrementLabel.getHeight2()+
    binLabel.getHeight2()+
    extraLabel1.getHeight2()+
    
    timeLabel.getHeight2()+
    extraLabel2.getHeight2();
  }
  
  /**
   * paint reads owner, so call this only once painting has ended.
   */
  public void onRelease() {
    owner = null;
  }
  
}
