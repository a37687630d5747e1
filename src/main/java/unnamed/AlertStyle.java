package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Style of the alert box. The info, choice and error images are the icons of plain, yes/no and
 * error alerts; the yes image sits at the bottom and the no image beside it. The button height is
 * the scroll step, the icon margin the room kept for the scroll bar, the text and button padding
 * the gaps above and below the text, and the line spacing and border width the inset and size of
 * the box's shadow.
 */
public class AlertStyle extends LayoutBounds {
    private int borderColor = 0;
    private int backColor = 0;
    private int textColor = 0;
    private Image errorImage = null;
    private Image choiceImage = null;
    private Image infoImage = null;
    private Image warningImage = null;
    private Image yesImage = null;
    private Image noImage = null;
    private int width = 0;
    private int height = 0;
    private int buttonHeight = 0;
    private int iconMargin = 0;
    private int borderWidth = 0;
    private int lineSpacing = 0;
    private int textPadding = 0;
    private int buttonPadding = 0;
    private int buttonColor = 0;

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setBackColor(int color) {
        backColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setErrorImage(Image image) {
        errorImage = image;
    }

    public void setChoiceImage(Image image) {
        choiceImage = image;
    }

    public void setInfoImage(Image image) {
        infoImage = image;
    }

    public void setWarningImage(Image image) {
        warningImage = image;
    }

    public void setYesImage(Image image) {
        yesImage = image;
    }

    public void setNoImage(Image image) {
        noImage = image;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setButtonHeight(int height) {
        buttonHeight = height;
    }

    public void setIconMargin(int margin) {
        iconMargin = margin;
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
    }

    public void setLineSpacing(int spacing) {
        lineSpacing = spacing;
    }

    public void setTextPadding(int padding) {
        textPadding = padding;
    }

    public void setButtonPadding(int padding) {
        buttonPadding = padding;
    }

    public void setButtonColor(int color) {
        buttonColor = color;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBackColor() {
        return backColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public Image getPlainIcon() {
        return infoImage;
    }

    public Image getConfirmIcon() {
        return choiceImage;
    }

    public Image getAlertIcon() {
        return errorImage;
    }

    public Image getBottomImage() {
        return yesImage;
    }

    public Image getArrowImage() {
        return noImage;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getScrollStep() {
        return buttonHeight;
    }

    public int getSideMargin() {
        return iconMargin;
    }

    public int getGapTop() {
        return textPadding;
    }

    public int getGapBottom() {
        return buttonPadding;
    }

    public int getInnerPadding() {
        return lineSpacing;
    }

    public int getOuterPadding() {
        return borderWidth;
    }

    /**
     * Mode 0: the box is painted with its border and shadow.
     */
    public int getMode() {
        return 0;
    }
}
