/*
 * Holds a progress gauge's range, current value, bar thickness and four colours. Each setter
 * stores its argument as given, with no clamping or checks, so a value above the maximum, or a
 * negative one, is kept unchanged.
 */
package unnamed;

/**
 * Style of a progress gauge.
 */
public class Gauge extends LayoutBounds {
    /**
     * Every field starts at 0, so a gauge whose maximum is never set has a range of zero.
     */
    private int maxValue = 0;
    private int value = 0;
    private int thickness = 0;
    private int fillColor = 0;
    private int borderColor = 0;
    private int progressColor = 0;
    private int trackColor = 0;

    public void setMaxValue(int value) {
        maxValue = value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setProgressColor(int color) {
        progressColor = color;
    }

    public void setTrackColor(int color) {
        trackColor = color;
    }
}
