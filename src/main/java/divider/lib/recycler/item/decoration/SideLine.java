package divider.lib.recycler.item.decoration;

/**
 * One side's line of an item divider: whether it shows, its colour, and its width and end paddings in dp.
 */
public class SideLine {
    private final boolean enabled;
    private final int color;
    private final float width;
    private final float startPadding;
    private final float endPadding;

    public SideLine(boolean enabled, int color, float width, float startPadding, float endPadding) {
        this.enabled = enabled;
        this.color = color;
        this.width = width;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public float getStartPadding() {
        return startPadding;
    }

    public float getEndPadding() {
        return endPadding;
    }
}
