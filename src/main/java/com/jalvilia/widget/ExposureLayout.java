/*
 * A pre-draw listener, added on attach and removed on detach, runs checkVisible before every
 * frame. When the visible area first meets the ratio, report is posted with the time limit as its
 * delay. If the area drops below the ratio first, the post is cancelled. report calls show() only
 * if the view is still visible, has not yet reported and has a callback.
 */
package com.jalvilia.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A container that reports one exposure: once at least the show ratio of its area has stayed
 * visible on screen for the time limit, its callback's show() is called. It reports again only
 * after it has been off screen (or detached) in between.
 */
public class ExposureLayout extends FrameLayout {
    /**
     * In milliseconds, and 0 until set, in which case report is posted with no delay.
     */
    private long timeLimit;
    private float showRatio = 0.5f;
    private IExposureCallback exposureCallback;
    private boolean visible;
    private boolean reported;
    private final Rect rect = new Rect();

    /**
     * The state is checked again when the runnable runs, and reported is set before show() so the
     * callback fires only once per exposure.
     */
    private final Runnable report = () -> {
        if (visible && !reported && exposureCallback != null) {
            reported = true;
            exposureCallback.show();
        }
    };

    private final ViewTreeObserver.OnPreDrawListener check = () -> {
        checkVisible();
        // Returning true lets the frame draw; the listener only measures.
        return true;
    };

    public ExposureLayout(Context context) {
        this(context, null);
    }

    public ExposureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setShowRatio(float showRatio) {
        this.showRatio = showRatio;
    }

    public IExposureCallback getExposureCallback() {
        return exposureCallback;
    }

    public void setExposureCallback(IExposureCallback exposureCallback) {
        this.exposureCallback = exposureCallback;
        // A new callback starts from scratch: any pending report is dropped and visibility is
        // measured again at once.
        reported = false;
        visible = false;
        removeCallbacks(report);
        checkVisible();
    }

    private void checkVisible() {
        // A view with zero size never counts as visible. With the default ratio of 0.5, a 200×100
        // view needs at least 10000 px² of its on-screen rect showing.
        boolean now = isShown() && getWidth() > 0 && getHeight() > 0 && getGlobalVisibleRect(rect)
                && (float) rect.width() * rect.height() >= showRatio * getWidth() * getHeight();
        if (now && !visible) {
            visible = true;
            // Only the change from hidden to shown posts, so frames drawn while the view stays
            // visible do not restart the timer.
            postDelayed(report, timeLimit);
        } else if (!now && visible) {
            visible = false;
            // Leaving the screen clears reported, which is what allows a later exposure to be
            // reported.
            reported = false;
            removeCallbacks(report);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(check);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(check);
        // Detaching clears both flags and the pending post, so a reattached view is measured from
        // scratch.
        removeCallbacks(report);
        visible = false;
        reported = false;
        super.onDetachedFromWindow();
    }
}
