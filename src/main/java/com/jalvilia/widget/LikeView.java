/*
 * The heart's look follows the View's selected state: onDraw fills it when selected and only
 * strokes its outline when not. animationOn clears the selection and starts an animator that
 * swings alpha between 1 and 0.4 without end. animationOff cancels that animator, resets alpha to
 * 1 and selects the view. Detaching also cancels the pulse.
 */
package com.jalvilia.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The like button on a home book page: a heart. animationOn() shows it unliked (an outline that
 * pulses to invite a tap); animationOff() stops the pulse and shows it liked (filled).
 */
public class LikeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private ObjectAnimator pulse;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void animationOn() {
        setSelected(false);
        // Created on first use and kept, so repeated calls share one animator.
        if (pulse == null) {
            pulse = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f);
            pulse.setDuration(600);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
        }
        // The isStarted check keeps a repeated call from restarting the pulse mid-cycle.
        if (!pulse.isStarted()) {
            pulse.start();
        }
        invalidate();
    }

    public void animationOff() {
        if (pulse != null) {
            pulse.cancel();
        }
        // cancel leaves alpha wherever the pulse stopped, so it is reset to 1 by hand.
        setAlpha(1f);
        setSelected(true);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The endless animator would otherwise keep running against a view that is no longer
        // attached.
        if (pulse != null) {
            pulse.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        heart.reset();
        // Two cubic curves, mirrored about the centre line, join the bottom tip at 85% of the
        // height to the top notch at 30%. For a 100×100 view the tip is at (50, 85) and the notch
        // at (50, 30).
        heart.moveTo(w / 2, h * 0.85f);
        heart.cubicTo(w * 0.05f, h * 0.5f, w * 0.2f, h * 0.05f, w / 2, h * 0.3f);
        heart.cubicTo(w * 0.8f, h * 0.05f, w * 0.95f, h * 0.5f, w / 2, h * 0.85f);
        heart.close();
        paint.setColor(isSelected() ? Color.parseColor("#F0435B") : Color.parseColor("#9E9E9E"));
        paint.setStyle(isSelected() ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawPath(heart, paint);
    }
}
