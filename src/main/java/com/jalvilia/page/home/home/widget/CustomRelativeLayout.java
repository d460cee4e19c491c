package com.jalvilia.page.home.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * The page of a home book: tells its callback when the finger swipes left, up or down across it.
 * A mostly horizontal swipe to the left counts as scrollLeft; a mostly vertical one as scrollTop
 * (finger moves up) or scrollBottom (finger moves down). The swipe still reaches the children.
 */
public class CustomRelativeLayout extends RelativeLayout {
    public interface Callback {
        void scrollLeft();

        void scrollTop();

        void scrollBottom();
    }

    private Callback callback;
    private float downX;
    private float downY;
    private final int slop;

    public CustomRelativeLayout(Context context) {
        this(context, null);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (callback != null) {
                    if (Math.abs(dx) > Math.abs(dy) && dx < -slop) {
                        callback.scrollLeft();
                    } else if (Math.abs(dy) > Math.abs(dx) && dy < -slop) {
                        callback.scrollTop();
                    } else if (Math.abs(dy) > Math.abs(dx) && dy > slop) {
                        callback.scrollBottom();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
