// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry here serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Where one title sits in the strip: its view bounds and the bounds of its text. */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int contentWidth() {
        return mContentRight - mContentLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
