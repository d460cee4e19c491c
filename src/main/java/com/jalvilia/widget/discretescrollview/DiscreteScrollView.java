package com.jalvilia.widget.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.scroll.listener.DelegatingScrollListener;

/**
 * A horizontal carousel: the items stand in a row and every scroll settles with one item centred,
 * the current one.
 */
public class DiscreteScrollView extends RecyclerView {

    public final PagerSnapHelper snapHelper = new PagerSnapHelper();
    public final List<ScrollStateChangeListener> listeners = new ArrayList<>();
    public int currentItem;
    public boolean scrolling;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void scrollToPosition(int position) {
        currentItem = position;
        super.scrollToPosition(position);
    }

    /** Scrolls until the item at position stands centred. */
    @Override
    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(scroller);
    }

    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        listeners.add(listener);
    }

    public void removeScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        listeners.remove(listener);
    }

    public <T extends ViewHolder> void addScrollListener(@NonNull ScrollListener<T> listener) {
        addScrollStateChangeListener(new DelegatingScrollListener<>(listener));
    }

    /** Removes the wrapper that addScrollListener made: wrappers of one listener are equal. */
    public <T extends ViewHolder> void removeScrollListener(@NonNull ScrollListener<T> listener) {
        removeScrollStateChangeListener(new DelegatingScrollListener<>(listener));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            if (!scrolling) {
                scrolling = true;
                ViewHolder current = findViewHolderForAdapterPosition(currentItem);
                for (ScrollStateChangeListener listener : new ArrayList<>(listeners)) {
                    listener.ILil(current, currentItem);
                }
            }
            return;
        }
        View centre = snapHelper.findSnapView(getLayoutManager());
        // Not yet centred: the snap helper scrolls on, and the end is reported when it stops.
        if (centre == null || snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), centre)[0] != 0) {
            return;
        }
        scrolling = false;
        currentItem = getChildAdapterPosition(centre);
        ViewHolder current = getChildViewHolder(centre);
        for (ScrollStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.I1I(current, currentItem);
        }
    }

    /**
     * Reports how far the current item has left the centre: the offset runs from 0 to 1 towards
     * the next item and from 0 to -1 towards the previous one.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        ViewHolder current = findViewHolderForAdapterPosition(currentItem);
        if (current == null || current.itemView.getWidth() == 0) {
            return;
        }
        View item = current.itemView;
        float offset = (getWidth() / 2f - (item.getLeft() + item.getRight()) / 2f) / item.getWidth();
        offset = Math.max(-1f, Math.min(1f, offset));
        int next = offset >= 0 ? currentItem + 1 : currentItem - 1;
        ViewHolder nextItem = findViewHolderForAdapterPosition(next);
        for (ScrollStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onScroll(offset, next, currentItem, nextItem, current);
        }
    }

    /** Hears a scroll start (ILil), its progress and its end (I1I) with the current item. */
    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void ILil(@Nullable T currentItemHolder, int adapterPosition);

        void I1I(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int newCurrent, int oldCurrent, @Nullable T newCurrentHolder,
                      @Nullable T oldCurrentHolder);
    }

    /** Hears a scroll's progress only. */
    public interface ScrollListener<T extends ViewHolder> {
        void onScroll(float scrollPosition, int newCurrent, int oldCurrent, @Nullable T newCurrentHolder,
                      @Nullable T oldCurrentHolder);
    }
}
