/*
 * Caps the measured height by rewriting the height spec before RelativeLayout measures its
 * children. A cap of 0 or less leaves the parent's spec untouched.
 */
package com.jalvilia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that grows with its content up to a maximum height (0 means no maximum).
 */
public class MaxHeightRelativeLayout extends RelativeLayout {
    private int mMaxHeight;

    public MaxHeightRelativeLayout(Context context) {
        this(context, null);
    }

    public MaxHeightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * In pixels; requestLayout applies the new cap on the next layout pass.
     */
    public void setmMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // An UNSPECIFIED spec carries no size, so the cap alone applies; otherwise the smaller
            // of the two wins. A parent offering 800 px with a cap of 500 measures AT_MOST 500.
            // Even an EXACTLY spec becomes AT_MOST, so the layout can shrink to fit its content.
            int max = mode == MeasureSpec.UNSPECIFIED ? mMaxHeight : Math.min(size, mMaxHeight);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
