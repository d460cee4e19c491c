/*
 * Draws a filled circle with two white strokes: a plus while collected is false and a tick while
 * it is true. animationOn sets the flag and redraws, waits 300 ms, then scales the view to zero
 * over 300 ms. The end action hides the view and puts both scale and flag back, so making it
 * visible again shows the full-size plus.
 */
package com.jalvilia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "add to shelf" badge on a book's photo: a round plus sign. animationOn() plays the
 * collect animation, which turns it into a tick and shrinks it away.
 */
public class CollectView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Chooses both the circle colour and whether onDraw strokes the tick or the plus.
     */
    private boolean collected;

    public CollectView(Context context) {
        this(context, null);
    }

    public CollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 2 dp stroke converted with the screen density, with round caps on the line ends.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void animationOn() {
        collected = true;
        invalidate();
        // The start delay keeps the tick on screen for 300 ms before the shrink begins.
        animate().scaleX(0f).scaleY(0f).setStartDelay(300).setDuration(300).withEndAction(() -> {
            setVisibility(GONE);
            // Scale is reset after hiding so that a later setVisibility(VISIBLE) shows the badge
            // at full size.
            setScaleX(1f);
            setScaleY(1f);
            collected = false;
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(collected ? Color.parseColor("#019118") : Color.parseColor("#F0435B"));
        canvas.drawCircle(w / 2, h / 2, r, paint);
        paint.setColor(Color.WHITE);
        if (collected) {
            // Tick for a 40×40 view (r = 20): from (10, 20) down to (17.5, 26.7), then up to (30,
            // 13.3).
            canvas.drawLine(w / 2 - r / 2, h / 2, w / 2 - r / 8, h / 2 + r / 3, paint);
            canvas.drawLine(w / 2 - r / 8, h / 2 + r / 3, w / 2 + r / 2, h / 2 - r / 3, paint);
        } else {
            // Plus: two strokes of length r that cross at the centre.
            canvas.drawLine(w / 2 - r / 2, h / 2, w / 2 + r / 2, h / 2, paint);
            canvas.drawLine(w / 2, h / 2 - r / 2, w / 2, h / 2 + r / 2, paint);
        }
    }
}
