/*
 * Adapts a plain scroll listener to the scroll-state listener interface: onScroll goes to the
 * wrapped delegate and the other two callbacks do nothing.
 */
package app.scroll.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilia.widget.discretescrollview.DiscreteScrollView;

public class DelegatingScrollListener<T extends RecyclerView.ViewHolder> implements DiscreteScrollView.ScrollStateChangeListener<T> {

    public DiscreteScrollView.ScrollListener<T> delegate;

    public DelegatingScrollListener(@NonNull DiscreteScrollView.ScrollListener<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void ILil(@NonNull T viewHolder, int adapterPosition) {
        //skip
    }

    @Override
    public void I1I(@NonNull T viewHolder, int adapterPosition) {
        //skip
    }

    @Override
    public void onScroll(float currentPositionOffset, int newCurrent, int oldCurrent, @Nullable T newCurrentItem,
                        @Nullable T oldCurrentItem) {
        delegate.onScroll(currentPositionOffset, newCurrent, oldCurrent, newCurrentItem, oldCurrentItem);
    }

    /**
     * Two wrappers are equal when their delegates are equal, so a new wrapper around the same
     * delegate matches one already held; any other object falls back to identity.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof DelegatingScrollListener
               ? delegate.equals(((DelegatingScrollListener)obj).delegate)
               : super.equals(obj);
    }
}
