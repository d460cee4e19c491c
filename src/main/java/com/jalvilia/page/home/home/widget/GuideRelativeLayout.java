/*
 * Covers its children and feeds every touch to a GestureDetector, whose listener maps a long press
 * and left or up flings to the callback. Because it intercepts all touches, nothing under it
 * receives input while it is shown.
 */
package com.jalvilia.page.home.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A full-screen gesture guide over the home book pages: it takes every touch and tells its
 * callback when the user does the gesture it teaches: a swipe up (scrollTop), a swipe left
 * (scrollLeft) or a long press.
 */
public class GuideRelativeLayout extends RelativeLayout {
    public interface Callback {
        void longPress();

        void scrollLeft();

        void scrollTop();
    }

    private Callback callback;
    private final GestureDetector detector;

    public GuideRelativeLayout(Context context) {
        this(context, null);
    }

    public GuideRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (callback != null) {
                    callback.longPress();
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling without its start event, or with no callback set, is ignored.
                if (callback == null || e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // The larger axis decides the direction, and screen y grows downward, so a
                // negative dy is a swipe up. Example: dx -120, dy 40 gives scrollLeft; dx 30, dy
                // -200 gives scrollTop. Right or down flings, and equal axes, call nothing.
                if (Math.abs(dx) > Math.abs(dy) && dx < 0) {
                    callback.scrollLeft();
                } else if (Math.abs(dy) > Math.abs(dx) && dy < 0) {
                    callback.scrollTop();
                }
                return true;
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true even when the detector did not act keeps the rest of the touch stream
        // coming here.
        return true;
    }
}
