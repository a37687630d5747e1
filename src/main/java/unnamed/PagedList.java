/*
 * Keeps a scrolling list of row items inside a popup, with one selected row and a window of
 * visibleCount rows from scrollTop to scrollBase. load takes sizes from the style and ItemFactory,
 * and addItem creates rows through ItemFactory. moveUp and moveDown shift the window before moving
 * the selection, so the window checks the row the selection is leaving. navMode decides whether
 * both wrap around or stop at the ends.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class PagedList extends PopUpItem {
   public int selected = -1;
   public boolean firstLoad = true;
   public int count = 0;
   public int visibleCount = 0;
   public int scrollTop = 0;
   public int scrollBase = 0;
   public Vector items = new Vector();
   public int navMode = -1;
   public int rowHeight = 0;
   public int headerHeight = 0;
   public int footerHeight = 0;
   public static int NAV_WRAP = 1;
   public static int NAV_CLAMP = 2;

   public void load(IconItem param) {
      this.style = param;
      this.navMode = param.getNavMode();
      this.contentHeight = param.getHeight();
      this.contentWidth = param.getWidth();
      this.rowHeight = ScreenManager.itemFactory.getRowHeight(this);
      this.footerHeight = ScreenManager.itemFactory.getFooterHeight(this);
      this.headerHeight = ScreenManager.itemFactory.getHeaderHeight(this);
      // A focused row is drawn footerHeight tall and the others rowHeight, so this counts one slot
      // for it plus the rows that fit in the rest: height 100, footer 30 and row 20 give 70 / 20 +
      // 1 = 4 rows. A rowHeight of 0 throws ArithmeticException.
      this.visibleCount = (this.contentHeight - this.footerHeight) / this.rowHeight + 1;
      this.applyInsets((LayoutBounds)param);
   }

   public void addItem(String text) {
      // headerHeight from ItemFactory serves here as an inset taken off the row width.
      int innerWidth = this.contentWidth - this.headerHeight;
      this.items.addElement(ScreenManager.itemFactory.createItem(this, text, innerWidth));
      // The first row becomes selected and started. While the list is short, scrollBase follows
      // the newest index, so with four visible rows it reaches 3 and then stays.
      if(this.firstLoad) {
         this.startItem(0);
         this.selected = this.count;
         this.firstLoad = false;
      } else if(this.count < this.visibleCount) {
         this.scrollBase = this.count;
      }

      ++this.count;
      this.updateHeight();
      ScreenManager.getCurrent().attachItem(this);
   }

   public void paint(Graphics g) {
      this.paintBorder(g);
      int offsetIndex = 0;
      int offsetY = 0;

      for(int i = 0; i < this.count && i < this.visibleCount; ++i) {
         // Modulo count lets the window run past the end back to index 0 in wrap mode.
         int scrollIndex = (this.scrollTop + i) % this.count;
         BaseItemForm child = (BaseItemForm)this.items.elementAt(scrollIndex);
         child.layout(this.contentX, this.contentY + offsetY);
         child.paint(g);
         if(child.isFocused()) {
            offsetY += this.footerHeight;
         } else {
            offsetY += this.rowHeight;
         }
      }

   }

   public int getSelected() {
      return this.selected;
   }

   public void moveSelection(boolean ascending) {
      this.stopItem(this.selected);
      // Before load sets navMode it is -1, which matches neither mode, so the selection stays
      // where it is but its item is still stopped and restarted.
      if(this.navMode == NAV_WRAP) {
         if(ascending) {
            this.selected = (this.selected + 1) % this.count;
         } else {
            // Moving up from 0 wraps to count - 1, for example to 4 with five rows.
            if(this.selected == 0) {
               this.selected = this.count;
            }

            this.selected = (this.selected - 1) % this.count;
         }
      } else if(this.navMode == NAV_CLAMP) {
         if(ascending) {
            if(this.selected != this.count - 1) {
               ++this.selected;
            }
         } else if(this.selected != 0) {
            --this.selected;
         }
      }

      this.startItem(this.selected);
   }

   public void scrollPage(boolean moveDown) {
      // Nothing scrolls while all rows fit. The window moves by one only when the selection sits
      // on its edge in the direction of travel; in wrap mode with six rows, a scrollTop of 5
      // moving down becomes 0.
      if(this.count > this.visibleCount) {
         if(this.navMode == NAV_WRAP) {
            if(moveDown) {
               if(this.selected == this.scrollBase) {
                  this.scrollTop = (this.scrollTop + 1) % this.count;
                  this.scrollBase = (this.scrollBase + 1) % this.count;
               }
            } else if(this.selected == this.scrollTop) {
               this.scrollTop = (this.scrollTop + this.count - 1) % this.count;
               this.scrollBase = (this.scrollBase + this.count - 1) % this.count;
            }
         } else if(this.navMode == NAV_CLAMP) {
            if(moveDown) {
               if(this.selected == this.scrollBase && this.selected != this.count - 1) {
                  ++this.scrollTop;
                  ++this.scrollBase;
               }
            } else if(this.selected == this.scrollTop && this.selected != 0) {
               --this.scrollTop;
               --this.scrollBase;
            }
         }
      }

   }

   public void moveUp(Widget current) {
      // An empty list ignores the key; otherwise the list is attached to the given screen again
      // after the move.
      if(this.items.size() > 0) {
         this.scrollPage(false);
         this.moveSelection(false);
         current.attachItem(this);
      }

   }

   public void moveDown(Widget current) {
      if(this.items.size() > 0) {
         this.scrollPage(true);
         this.moveSelection(true);
         current.attachItem(this);
      }

   }

   public abstract void onShow();

   public abstract void onHide();

   public void updateHeight() {
      // Only FIT_CONTENT styles resize: height becomes rowHeight times one less than the shown
      // rows, plus footerHeight, the shown rows being the smaller of count and visibleCount.
      if(((IconItem)ScreenManager.styles.createComponent(this.styleId)).getHeightMode() == PopUpItem.FIT_CONTENT) {
         if(this.visibleCount < this.count) {
            this.contentHeight = this.rowHeight * (this.visibleCount - 1) + this.footerHeight;
         } else {
            this.contentHeight = this.rowHeight * (this.count - 1) + this.footerHeight;
         }
      }

   }

   public int getCount() {
      return this.count;
   }

   public void startItem(int pos) {
      ((BaseItemForm)this.items.elementAt(pos)).select();
   }

   public void stopItem(int pos) {
      ((BaseItemForm)this.items.elementAt(pos)).deselect();
   }
}
