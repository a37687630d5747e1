/*
 * Scroll thumb whose size and offset follow a list's item count and selected index. setItemCount
 * sizes the thumb and spreads the rest of the track over the steps. scrollTo moves one step at a
 * time or jumps to an end, and computeScrollOffset turns the step into a negative vertical offset.
 */
package unnamed;

public class ScrollLayout extends StyledItem {
  
  private int itemCount = 0;
  private int lastPosition = 0;
  private int slotCount = 0;
  private int remainder = 0;
  
  private int scrollStep = 0; 
  
  public ScrollLayout(int contentHeight, int contentWidth, int slotCount) {
    this.contentHeight = contentHeight;
    this.contentWidth = contentWidth;
    this.slotCount = slotCount;
    styleId = 1007;
    applyStyle((Divider) ScreenManager.styles.createComponent(styleId));
  }

  public void scrollTo(int index, int dir) {
    if (this.lastPosition < index)  {
      // A forward jump of more than one index goes to the last step; a backward jump of more than
      // one goes to step 0.
      if (index-lastPosition>1) scrollStep = itemCount-1;
      else scrollStep++;
      offsetY = computeScrollOffset();
    } else if (this.lastPosition != index) {
      if (lastPosition-index>1) scrollStep = 0;
      else scrollStep--;
      offsetY = computeScrollOffset();
    }
    lastPosition = index;
  }

  public void setItemCount(int count) {  
    itemCount = count;
    if (borderStyle.getMode()==1) {
      // In mode 1, content height 100, 3 slots and 10 items give a height of 30.
      if (itemCount>1) height = slotCount * contentHeight/itemCount;
      else if(itemCount==1) height = contentHeight;
    } else if(borderStyle.getMode()==0) height = borderStyle.getSize();
      
    if (itemCount-slotCount>0) {
      visible = true;
      // With height 30 and 10 items, gap is 70/9 = 7 and remainder is 7. Steps 1 to 7 move 8
      // pixels each and the last step lands at -70.
      gap = (contentHeight-height)/(itemCount-1); 
      remainder = contentHeight - height - (itemCount-1)*gap;
      if (remainder >= itemCount-1 ) {
        gap = gap + remainder/(itemCount-1);
        remainder = remainder%(itemCount-1);
      }
    } else visible = false;
  }
  
  public int computeScrollOffset() {
    if (scrollStep == 0) return 0;
    else if (scrollStep == itemCount-1) return -(contentHeight-height);
    else if (scrollStep<=remainder) return -(gap+1)*scrollStep; 
    else return -(gap+1)*remainder -gap*(scrollStep- remainder);
  }
  
}
