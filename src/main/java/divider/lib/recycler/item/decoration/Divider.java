/*
 * Holds the four side lines of one item's divider, fixed at construction, with a getter for each
 * side.
 */
package divider.lib.recycler.item.decoration;

/**
 * An item's four side lines, as DividerBuilder makes them.
 */
public class Divider {
    /**
     * Public as well as read through the getters; a side DividerBuilder was not told about is a
     * disabled SideLine, not null.
     */
    public SideLine leftSideLine;
    public SideLine topSideLine;
    public SideLine rightSideLine;
    public SideLine bottomSideLine;

    public Divider(SideLine leftSideLine, SideLine topSideLine, SideLine rightSideLine, SideLine bottomSideLine) {
        this.leftSideLine = leftSideLine;
        this.topSideLine = topSideLine;
        this.rightSideLine = rightSideLine;
        this.bottomSideLine = bottomSideLine;
    }

    public SideLine getLeftSideLine() {
        return leftSideLine;
    }

    public SideLine getTopSideLine() {
        return topSideLine;
    }

    public SideLine getRightSideLine() {
        return rightSideLine;
    }

    public SideLine getBottomSideLine() {
        return bottomSideLine;
    }
}
