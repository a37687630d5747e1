package unnamed;

/**
 * The popup with a screen's commands. It takes the keys while it is open: Select runs the chosen
 * command, Back closes it.
 */
public class ListMenuScreen extends PagedList {
    private MenuController menu;

    public ListMenuScreen(MenuController menu, Widget screen) {
        this.menu = menu;
        styleId = 1010;
        load((IconItem) ScreenManager.styles.createComponent(styleId));
        ScreenManager.keyHandler.apply(this);
    }

    /**
     * Fits the popup to its rows once they are all added.
     */
    public void initScrollBar() {
        if (count < visibleCount) {
            contentHeight = rowHeight * (count - 1) + footerHeight;
        }
    }

    public void onShow() {
        ScreenManager.keyHandler.apply(this, 0);
        menu.selectIndex(-1);
    }

    public void onHide() {
        ScreenManager.keyHandler.apply(this, 0);
        menu.selectIndex(getSelected());
    }
}
