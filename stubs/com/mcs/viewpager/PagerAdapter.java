/*
 * Stand-in for the orientation view-pager library's PagerAdapter (com.mcs.viewpager), a copy of
 * AndroidX's: it is AndroidX's PagerAdapter, so an androidx ViewPager shows its pages.
 */
package com.mcs.viewpager;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
