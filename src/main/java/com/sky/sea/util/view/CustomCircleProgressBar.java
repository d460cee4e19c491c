/*
 * Draws a circular progress ring whose red arc sweeps clockwise from twelve o'clock in proportion
 * to a 0–100 value. The value is set directly, through a linear animation, or silently for a
 * starting value. Only the first crossing into 100 notifies the listener, and release cancels a
 * running animation so it stops updating the view.
 */
package com.sky.sea.util.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sky.sea.callback.IProgressMaxListener;

/**
 * The read-reward ring: a circle filled clockwise from 0 to 100. It tells its listener when it reaches 100.
 */
public class CustomCircleProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private ValueAnimator animator;
    private IProgressMaxListener listener;

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3 dp in pixels: at density 2 the stroke is 6 px, shared by the track and the arc.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.parseColor("#33E70034"));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(Color.parseColor("#E70034"));
    }

    public void setProgressMaxListener(IProgressMaxListener listener) {
        this.listener = listener;
    }

    /** Moves from one value to another over the given seconds. */
    public void animateProgress(int from, int to, int seconds) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(Math.max(0, seconds) * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        // Each frame goes through setProgress, so an animation that reaches 100 notifies the
        // listener just as a direct call would.
        animator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue()));
        animator.start();
    }

    public void setProgress(float value) {
        // Checked against the old value before clamping: 99.5 followed by 120 notifies once. Any
        // later call finds progress already at 100 and stays silent, as does a call after
        // setProgressByInit has reached 100.
        boolean reached = progress < 100 && value >= 100;
        progress = Math.min(100, Math.max(0, value));
        invalidate();
        if (reached && listener != null) {
            listener.onProgressMaxListener(100);
        }
    }

    /** Sets the value a screen starts with, without telling the listener. */
    public void setProgressByInit(float value) {
        progress = Math.min(100, Math.max(0, value));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void release() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = arc.getStrokeWidth();
        // Insetting by the stroke width keeps the whole stroke inside the view. A progress of 25
        // sweeps 360 * 25 / 100 = 90 degrees, a quarter of the ring.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, track);
        canvas.drawArc(bounds, -90, 360 * progress / 100, false, arc);
    }
}
