package unnamed;

/**
 * Plain holder of four layout values. widthValue starts at 1, the others at 0.
 */
public class TextPanel extends HintPanel
{
	private int widthValue = 1;
	private int rightValue = 0;
	private int leftValue = 0;
	private int bottomValue = 0;
	
    /**
     * @return the widthValue
     */
    public int getWidthValue() {
        return widthValue;
    }
    /**
     * @return the bottomValue
     */
    public int getBottomValue() {
        return bottomValue;
    }
    /**
     * @return the rightValue
     */
    public int getLeftValue() {
        // getLeftValue and setLeftValue share the field rightValue, while the Right pair shares
        // leftValue. Each getter therefore returns what its matching setter stored.
        return rightValue;
    }
    /**
     * @return the leftValue
     */
    public int getRightValue() {
        return leftValue;
    }
    /**
     * @param widthValue the widthValue to set
     */
    public void setWidthValue(int widthValue) {
        this.widthValue = widthValue;
    }
    /**
     * @param bottomValue the bottomValue to set
     */
    public void setBottomValue(int bottomValue) {
        this.bottomValue = bottomValue;
    }
    /**
     * @param rightValue the rightValue to set
     */
    public void setLeftValue(int rightValue) {
        this.rightValue = rightValue;
    }
    /**
     * @param leftValue the leftValue to set
     */
    public void setRightValue(int leftValue) {
        this.leftValue = leftValue;
    }

    /**
     * Width of the header section that the result view shows.
     */
    public int getHeaderStyle() {
        return getWidth();
    }
	
}
