/*
 * Collects one SideLine per side through chained setters and hands all four to a new Divider in
 * create. Each side starts as a disabled line with zero colour, width and paddings, so create
 * never passes null.
 */
package divider.lib.recycler.item.decoration;

/**
 * Builds a Divider; a side not set has no line.
 */
public class DividerBuilder {
    /**
     * The default for every side: disabled, with zero colour, width and paddings.
     */
    private SideLine left = new SideLine(false, 0, 0, 0, 0);
    private SideLine top = new SideLine(false, 0, 0, 0, 0);
    private SideLine right = new SideLine(false, 0, 0, 0, 0);
    private SideLine bottom = new SideLine(false, 0, 0, 0, 0);

    /**
     * Each setter replaces its whole side and returns this for chaining; setting a side twice
     * keeps the last values.
     */
    public DividerBuilder setLeftSideLine(boolean enabled, int color, float width, float startPadding, float endPadding) {
        left = new SideLine(enabled, color, width, startPadding, endPadding);
        return this;
    }

    public DividerBuilder setTopSideLine(boolean enabled, int color, float width, float startPadding, float endPadding) {
        top = new SideLine(enabled, color, width, startPadding, endPadding);
        return this;
    }

    public DividerBuilder setRightSideLine(boolean enabled, int color, float width, float startPadding, float endPadding) {
        right = new SideLine(enabled, color, width, startPadding, endPadding);
        return this;
    }

    public DividerBuilder setBottomSideLine(boolean enabled, int color, float width, float startPadding, float endPadding) {
        bottom = new SideLine(enabled, color, width, startPadding, endPadding);
        return this;
    }

    /**
     * The builder keeps its lines after create, so a second call yields another Divider sharing
     * the same immutable SideLine objects.
     */
    public Divider create() {
        return new Divider(left, top, right, bottom);
    }
}
