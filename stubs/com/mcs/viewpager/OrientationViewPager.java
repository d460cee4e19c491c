/*
 * Stand-in for the orientation view-pager library's OrientationViewPager (com.mcs.viewpager), a copy of
 * AndroidX's ViewPager that can also page vertically: here AndroidX's ViewPager, paging horizontally.
 */
package com.mcs.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class OrientationViewPager extends ViewPager {
    public OrientationViewPager(Context context) {
        super(context);
    }

    public OrientationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
