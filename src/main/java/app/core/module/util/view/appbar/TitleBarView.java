package app.core.module.util.view.appbar;

import android.content.Context;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Tells its listener how a collapsing app bar moves: fully expanded, fully collapsed, or on the way one or the
 * other, from the offsets the bar reports. A report of the same offset twice is idle.
 */
public class TitleBarView implements AppBarLayout.OnOffsetChangedListener {

    public interface OnStateChangeListener {
        void onExpanded();

        void onExpanding();

        void onIdle();

        void onCollapsed();

        void onCollapsing();
    }

    public OnStateChangeListener listener;
    public int lastOffset = Integer.MIN_VALUE;

    public TitleBarView(Context context) {
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (listener == null) {
            return;
        }
        if (verticalOffset == 0) {
            listener.onExpanded();
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            listener.onCollapsed();
        } else if (verticalOffset == lastOffset) {
            listener.onIdle();
        } else if (verticalOffset > lastOffset) {
            listener.onExpanding();
        } else {
            listener.onCollapsing();
        }
        lastOffset = verticalOffset;
    }
}
