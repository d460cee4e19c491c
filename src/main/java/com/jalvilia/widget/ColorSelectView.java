/*
 * super.onDraw paints the background from the layout, and while selected a ring is stroked over it
 * just inside the edges. setViewIsSelect stores the flag, mirrors it in the View's selected state
 * (which also drives state-list drawables) and redraws. Only the attrs constructor exists, so the
 * view is built from a layout or with explicit attributes.
 */
package com.jalvilia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A background swatch of the reader's settings panel: its colour comes from the layout's
 * background, and the chosen one is ringed.
 */
public class ColorSelectView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isSelect;

    public ColorSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.parseColor("#019118"));
    }

    public void setViewIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
        setSelected(isSelect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelect) {
            // The oval is inset by half the 3 dp stroke so the ring's outer edge stays inside the
            // view. At density 1 the oval runs from 1.5 px to width minus 1.5 px.
            float half = ringPaint.getStrokeWidth() / 2;
            canvas.drawOval(half, half, getWidth() - half, getHeight() - half, ringPaint);
        }
    }
}
