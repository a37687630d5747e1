package unnamed;

/**
* A vertical scrollbar that follows the position in a list.
*/
public class ScrollAnimator extends StyledItem
{
	private int lastPosition = 0;
	private int stepSize = 0;
	private int steps = 0;
	private int maxRange = 0;
	private int range = 0;
	private int remainder = 0;
	private int position = 0;
	private final int minStep =2;
	private boolean evenSteps = false;
	private int stepDivisor =1;
	
	/**
	* The constructor for class ScrollAnimator.
	*/
	public ScrollAnimator(int extent, int span, int stepSize, int maxRange) {
		this.contentHeight = extent;
		this.contentWidth = span;
		this.maxRange = maxRange;
		this.stepSize = stepSize;
		styleId = 1007;
		applyStyle((Divider) ScreenManager.styles.createComponent(styleId));
	}
	
	/**
	* Updates the position of the vertical scrollbar.
	* @param newPosition the new position in the list; a smaller value than
	* the previous one moves the scrollbar one step forward, otherwise one step back.
	*/
	public void updatePosition(int newPosition) {
		// Each call moves exactly one step, however far the position changed. An equal position
		// counts as a step back.
		if (newPosition < lastPosition) {
			position++;
			offsetY = computeOffset();
		}
		else{
			position--;
			offsetY = computeOffset();
		}
	lastPosition = newPosition;
	}

    /**
    * Configures the scrollbar before usage.
    * @param range - the total range indicated by the scrollbar
    * @param step - the number of steps, or -1 to compute it from the step size
    */
	public void configure(int range, int step) {
	this.range = range;
    
    if(borderStyle.getMode() == 1)
    {
	    if (maxRange < range) {
	        // Thumb height scales with the visible share. For example, extent 100, maxRange 20 and
	        // range 80 give height 25.
	        height = contentHeight*maxRange/range;
	        if (height < 2)
	            height = 2;
	    }
	    else
    	    height = contentHeight;
    } 
    else if (borderStyle.getMode() == 0)
    {
        height = borderStyle.getSize();
    }

    // The bar is shown only when range exceeds maxRange. With step -1 the step count rounds up: 45
    // over stepSize 10 gives 5.
    if (range - maxRange > 0){
			visible = true;
            // compute the number of steps when none is given
            if(step == -1) {
        	    steps = (range-maxRange)/stepSize;
        	    if ((range-maxRange) % stepSize !=0) steps++; 
            } else {
                steps = step;
            }
			// With track T = extent - height, each step moves gap pixels and the first remainder
			// steps move one extra. For example, T 77 and 5 steps give gap 15 and remainder 2.
			// When steps exceed T, gap is 0 and the thumb moves one pixel every stepDivisor steps.
			gap = (contentHeight-height)/steps;
			if (gap == 0) {
				stepDivisor = steps/(contentHeight - height);
				remainder = steps % (contentHeight - height);
				evenSteps = true;
			}
			else {
				remainder = (contentHeight-height)-steps*gap; 
				if (remainder >= steps) {
					gap = gap + remainder/steps;
					remainder = remainder % steps;
				}
				evenSteps = false;
			}
		}
		else {
			visible = false;
		}
	}

    /**  
    * Resets the scrollbar to its original position.
    */
    public void reset() {
	        lastPosition = 0;
	        offsetY = 0;
	        position = 0;
	        gap = 0;
	        remainder = 0;
	        steps = 0;
		    evenSteps = false;
	        stepDivisor = 1;
    }
	
	// compute the offset the scrollbar would want to be at
    // if the result is not what the caller wants, it should use the visible flag
    // to detect if it should stay at the previous position
	public int computeOffset() {
		// Position 0 and position == steps pin the thumb to the two ends. With gap 15, remainder 2
		// and position 3, the offset is -(16*2) - 15 = -47.
		if (position == 0)
			return 0;
		else if (position == steps)
			return -(contentHeight-height);
		else if (!evenSteps) {
			if (position <= remainder)
				return -(gap+1)*position;
			else
				return -(gap+1)*remainder - gap*(position - remainder); 
		}
		else {
			// In even-step mode, positions between divisor multiples keep the current offset.
			if (position % stepDivisor == 0) {
				if (position/stepDivisor <= 2*remainder)
					if ((position/stepDivisor) % 2 == 0)
						return -(position/stepDivisor)/2; 
					else
						return offsetY;
				else 
					return -(remainder + (position/stepDivisor - remainder*2));
			}
			else {
				return offsetY;
			}
		}
	}
}
