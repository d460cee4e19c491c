package com.sky.novel.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * the pageChange  listener helper  for recyclerView
 */
public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {

    /* SnapHelper used to find the view the RecyclerView has snapped to */
    public SnapHelper snapHelper;

    /* The listener that will be exposed for the users */
    public PageListener pageListener;

    /* The page currently selected.  */
    public int selectedPage = 0;

    /**
     * The callback for when the RecyclerView Updates. Since the RecyclerView call back does not have a get Page callback
     * the RecyclerViewPageChangeListenerHelper class handles the determination for if the page
     * has changed to call the selected method.
     *
     * @param recyclerView Passed RecyclerView by the reporter
     * @param newState     Scroll state of the RecyclerView
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // snapHelper must be set before any scroll event arrives; a null snapHelper throws here.
        // It also has to be the one attached to this RecyclerView, or the snapped view won't match
        // what is shown.
        View centerView = snapHelper.findSnapView(layoutManager);
        int pos;
        // If no view is snapped (for example an empty adapter), the position falls back to 0.
        if (centerView != null) {
            pos = layoutManager.getPosition(centerView);
        } else {
            pos = 0;
        }


        // Without a listener, selectedPage is never updated either.
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(recyclerView, newState);
            // The page counts as selected only once scrolling settles to idle, and only if it
            // changed. Starting from 0, nothing is reported until the user moves to another page.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && selectedPage != pos) {
                selectedPage = pos;
                pageListener.onPageSelected(pos);
            }
        }
    }

    /***
     * The callback when the page is scrolling.
     * @param dx view horizontally scrolled, in pixels
     * @param dy view vertically scrolled, in pixels
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (pageListener != null) {
            // dx and dy are per-frame deltas, not totals.
            pageListener.onPageScrolled(recyclerView, dx, dy);
        }
    }

    /**
     * General interface that pretty much replicates the actual ViewPager listener
     */
    public interface PageListener {
        void onPageScrollStateChanged(RecyclerView recyclerView, int i);

        void onPageSelected(int position);

        /**
         * @param recyclerView the scrolled RecyclerView
         * @param dx           view horizontally scrolled, in pixels
         * @param dy           view vertically scrolled, in pixels
         */
        void onPageScrolled(RecyclerView recyclerView, int dx, int dy);
    }
}
