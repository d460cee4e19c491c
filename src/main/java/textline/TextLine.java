/*
 * A plain mutable holder with no logic. Each field is read and written through its own getter and
 * setter, and nothing ties the values together, so endIndex, bottom and baseline hold whatever the
 * caller last set.
 */
package textline;

/** One laid-out line of ExpandTextView: its text, character range and vertical position. */
public class TextLine {
    private int startIndex;
    private int endIndex;
    private String text;
    private int top;
    private int bottom;
    private int baseline;
    /**
     * The only fractional measure here: it is kept as a float, while the vertical positions are
     * whole ints.
     */
    private float width;
    /**
     * Stored on its own and not computed from top and bottom, so it can differ from their
     * difference.
     */
    private int lineHeight;

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getBaseline() {
        return baseline;
    }

    public void setBaseline(int baseline) {
        this.baseline = baseline;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }
}
