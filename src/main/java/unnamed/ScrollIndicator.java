/*
 * Slider for paged content: updateRange sizes the thumb and splits the free track width into
 * steps, and onScroll moves stepIndex by one per position change and recomputes the horizontal
 * offset.
 */
package unnamed;

/**
 * Scroll position indicator for paged content.
 */

public class ScrollIndicator extends StyledItem {
	
	private int lastPosition = 0;

	private int stepSize = 0;
	private int stepCount = 0;
	private int visibleItems = 0;
	private int totalItems = 0;
	private int remainder = 0;
	private int stepIndex = 0;
	
	public ScrollIndicator(int height, int width, int pageStep, int pageSize) {
		contentHeight = height;
		contentWidth = width;
		visibleItems = pageSize;
		stepSize = pageStep;
		
		styleId = 1007;
		applyStyle((Divider) ScreenManager.styles.createComponent(styleId));
	}
	
	/**
	 * Any move to a lower position adds a step, and any other change, even to the same position,
	 * removes one.
	 */
	public void onScroll(int newPosition) {
		if (newPosition < lastPosition) {
			stepIndex++;
			offsetX = computeOffset();
		} else {
			stepIndex--;
			offsetX = computeOffset();
		}
		lastPosition = newPosition;
	}
	
	public void updateRange(int totalItems, int nrSteps) {
		this.totalItems = totalItems;
		
		Divider divider = (Divider) ScreenManager.styles.createComponent(styleId);
		if (divider.getMode() == 1) {
			// width proportional to the visible part
			if (visibleItems < totalItems) {
				// For 5 visible of 20 items on a width of 100, the thumb is 5 * 100 / 20 = 25.
				width = visibleItems * contentWidth / totalItems;
			} else {
				width = contentWidth;
			}
		} else if (divider.getMode() == 0) {
			width = divider.getSize();
		}
		
		if (totalItems - visibleItems > 0) {
			visible = true;
			
			// compute steps count
			if (nrSteps == -1) {
				stepCount = (totalItems - visibleItems) / stepSize;
				if ((totalItems - visibleItems) % stepSize != 0) {
					stepCount++;
				}
			} else {
				stepCount = nrSteps;
			}
			
			// Example with contentWidth 100, width 25 and stepCount 4: gap is 75 / 4 = 18 and
			// remainder is 75 - 72 = 3.
			gap = (contentWidth - width) / stepCount;
			
			// compute remainder
			remainder = contentWidth - width - stepCount * gap;
			
			if (remainder >= stepCount) {
				gap += (remainder / stepCount);
				// update remainder
				remainder = remainder % stepCount;
			}
		} else {
			visible = false;
		}
	}
	
	/**
	 * With that example, steps 1 to 3 give -19, -38 and -57, and step 4 snaps to -75, the full
	 * free width.
	 */
	private int computeOffset() {
		int rv;
		
		// the first steps take one extra pixel each to spread the remainder
		if (stepIndex == 0) {
			rv = 0;
		} else if (stepIndex == stepCount) {
			rv = -(contentWidth - width);
		} else if (stepIndex <= remainder) {
			rv = -(gap + 1) * stepIndex;
		} else {
			rv = -(gap + 1) * remainder - gap * (stepIndex - remainder);
		}
		
		return rv;
	}
}
