/*
 * onDraw rebuilds one clip path on each frame: a centred circle when circle is set, otherwise a
 * rectangle with rounded corners. The image is drawn inside that clip, followed by a filled tag
 * rectangle at the top left when the tag flag is on. Each setter stores one flag and invalidates,
 * and setContractOnlyOne forwards to setShowContractTag.
 */
package com.jalvilia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A cover image with rounded corners (or clipped to a circle), which can mark a contracted book
 * with a tag in its top-left corner.
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private final Paint tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private boolean circle;
    private boolean showContractTag;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The corner radius is fixed at construction at 6 dp, which is 18 px at density 3.
        radius = 6 * getResources().getDisplayMetrics().density;
        tagPaint.setColor(Color.parseColor("#FF7A00"));
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    public void setShowContractTag(boolean show) {
        this.showContractTag = show;
        invalidate();
    }

    public void setContractOnlyOne(boolean contractOnlyOne) {
        setShowContractTag(contractOnlyOne);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        rect.set(0, 0, getWidth(), getHeight());
        if (circle) {
            // In circle mode the radius is half the shorter side, so a non-square cover loses the
            // ends of its longer axis.
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        if (showContractTag) {
            float size = Math.min(getWidth(), getHeight()) / 4f;
            // The tag is a quarter of the shorter side wide and half that tall, so a 120×160 cover
            // gets a 30×15 tag. It is drawn before restore, so the rounded corner clips it as
            // well.
            canvas.drawRect(0, 0, size, size / 2, tagPaint);
        }
        canvas.restore();
    }
}
