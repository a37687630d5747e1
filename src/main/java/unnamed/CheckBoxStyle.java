package unnamed;

/**
 * Controls the appearance of field that may be marked
 */

public class CheckBoxStyle extends TextStyle {

    // border shape: 0 rectangle, 1 rounded
    private int shape = -1;

    // mark style: 0 fill, 1 cross
    private int mark = -1;
    
    // height and width of the mask
    private int size = 0;

    /**
     * The -1 default matches neither shape, so StyledTextItem draws no box until setShape is
     * called; mark behaves the same way.
     */
    public int getShape() {
        return shape;
    }

    public int getMark() {
        return mark;
    }
    
    public int getSize() {
        return size;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }
    
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * The style sets no width, so the mark is placed from the row's left edge.
     */
    public int getWidth() {
        return 0;
    }
}
