// Stand-in for the star rating bar com.xl.ratingbar.MyRatingBar, which no registry here serves: five
// stars drawn filled up to the rating (halves included). With a listener set, a tap sets the rating.
package com.xl.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyRatingBar extends View {
    private static final int STARS = 5;
    private float star;
    private OnRatingChangeListener listener;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(0xFFFFB400);
        empty.setColor(Color.LTGRAY);
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(STARS, Math.round(star * 2) / 2f));
        invalidate();
    }

    public float getStar() {
        return star;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float rating = (float) Math.ceil(event.getX() / getWidth() * STARS);
            setStar(Math.max(1, rating));
            listener.onRatingChange(this, star);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / STARS;
        float radius = Math.min(cell, getHeight()) / 2;
        for (int i = 0; i < STARS; i++) {
            starPath(cell * i + cell / 2, getHeight() / 2f, radius);
            canvas.drawPath(path, empty);
            float filled = Math.min(1, star - i);
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(cell * i, 0, cell * i + cell * filled, getHeight());
                canvas.drawPath(path, fill);
                canvas.restore();
            }
        }
    }

    private void starPath(float cx, float cy, float r) {
        path.reset();
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : r * 0.45f;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    public interface OnRatingChangeListener {
        void onRatingChange(MyRatingBar ratingBar, float rating);
    }
}
