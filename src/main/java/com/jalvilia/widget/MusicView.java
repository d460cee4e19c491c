/*
 * setPlayState stores mIsplay, starts or cancels an endless 4-second linear rotation of the whole
 * view, and redraws. onDraw reads mIsplay to choose the centre colour and whether to draw the
 * pause bars. Writing the public field directly changes only the drawing, not the rotation.
 */
package com.jalvilia.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The music button of a home book page: a record that turns while its music plays, with a pause
 * bar shown over it when stopped. mIsplay holds the state the view shows.
 */
public class MusicView extends View {
    public boolean mIsplay;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ObjectAnimator spin;

    public MusicView(Context context) {
        this(context, null);
    }

    public MusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayState(boolean play) {
        mIsplay = play;
        if (play) {
            if (spin == null) {
                // Animates the View's own rotation property. cancel leaves the view at the angle
                // it had reached, so a stopped record can stay turned.
                spin = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
                spin.setDuration(4000);
                // Linear timing keeps the speed even through each turn, where the default
                // interpolator would slow down at both ends.
                spin.setInterpolator(new LinearInterpolator());
                spin.setRepeatCount(ValueAnimator.INFINITE);
            }
            if (!spin.isStarted()) {
                spin.start();
            }
        } else if (spin != null) {
            spin.cancel();
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (spin != null) {
            // Cancelling on detach stops the endless animator for a view that is no longer
            // attached.
            spin.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2;
        paint.setColor(Color.parseColor("#333333"));
        canvas.drawCircle(w / 2, h / 2, r, paint);
        paint.setColor(mIsplay ? Color.parseColor("#019118") : Color.parseColor("#9E9E9E"));
        canvas.drawCircle(w / 2, h / 2, r / 3, paint);
        if (!mIsplay) {
            paint.setColor(Color.WHITE);
            // Pause bars for r = 30: each bar is 5 px wide (7.5 − 2.5) and 20 px tall, with a 5 px
            // gap across the centre line.
            canvas.drawRect(w / 2 - r / 4, h / 2 - r / 3, w / 2 - r / 12, h / 2 + r / 3, paint);
            canvas.drawRect(w / 2 + r / 12, h / 2 - r / 3, w / 2 + r / 4, h / 2 + r / 3, paint);
        }
    }
}
