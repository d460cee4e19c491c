/*
 * Draws a speech-bubble shape. draw builds the outline with outline() on each call and fills it
 * with fillColor; only when strokeWidth is above zero does it stroke the same path on top with
 * strokeColor. outline() shrinks the rounded box on the arrow's side by arrowWidth and unions it
 * with a triangle whose base, arrowHeight long, runs along that side.
 */
package lib.chatview.core.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/**
 * A chat bubble: a rounded box with an arrow on one side ("left", the default, "right", "top" or "bottom"), at
 * arrowUpDistance from the box's start or centred, filled and, with a stroke width, outlined.
 */
public class ChatArrowShape extends Shape {
    private final int arrowWidth;
    private final int arrowHeight;
    private final boolean arrowCenter;
    private final int strokeWidth;
    private final String direction;
    private final int arrowUpDistance;
    private final int cornerRadius;
    private final int strokeColor;
    private final int fillColor;

    public ChatArrowShape(int arrowWidth, int arrowHeight, boolean arrowCenter, int strokeWidth, String direction,
            int arrowUpDistance, int cornerRadius, int strokeColor, int fillColor) {
        this.arrowWidth = arrowWidth;
        this.arrowHeight = arrowHeight;
        this.arrowCenter = arrowCenter;
        this.strokeWidth = strokeWidth;
        // A null direction becomes "left", which keeps the string switch in outline() from
        // throwing; any unknown string also falls to the left arrow.
        this.direction = direction == null ? "left" : direction;
        this.arrowUpDistance = arrowUpDistance;
        this.cornerRadius = cornerRadius;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        Path bubble = outline(getWidth(), getHeight());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(bubble, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawPath(bubble, paint);
        }
    }

    /** The box less the arrow's room on its side, joined with the arrow. */
    Path outline(float width, float height) {
        // Insetting by half the stroke keeps the stroked outline inside the shape's bounds.
        float inset = strokeWidth / 2f;
        RectF box = new RectF(inset, inset, width - inset, height - inset);
        boolean vertical = "top".equals(direction) || "bottom".equals(direction);
        float along = vertical ? box.width() : box.height();
        // Worked example, left arrow: width 100, height 60, stroke 2, arrowWidth 10, arrowHeight
        // 12 and distance 20 give box (1,1,99,59), along 58 and start min(20, 46) = 20. The box's
        // left then moves to 11, and the arrow runs (11,21), (1,27), (11,33). When centred, start
        // is (58 − 12) / 2 = 23. The min keeps the base from running past the box's end.
        float start = arrowCenter ? (along - arrowHeight) / 2 : Math.min(arrowUpDistance, along - arrowHeight);
        Path arrow = new Path();
        switch (direction) {
            case "right":
                // Each case shrinks the box on the axis across the arrow, so along and start,
                // taken earlier, stay valid.
                box.right -= arrowWidth;
                arrow.moveTo(box.right, box.top + start);
                arrow.lineTo(box.right + arrowWidth, box.top + start + arrowHeight / 2f);
                arrow.lineTo(box.right, box.top + start + arrowHeight);
                break;
            case "top":
                box.top += arrowWidth;
                arrow.moveTo(box.left + start, box.top);
                arrow.lineTo(box.left + start + arrowHeight / 2f, box.top - arrowWidth);
                arrow.lineTo(box.left + start + arrowHeight, box.top);
                break;
            case "bottom":
                box.bottom -= arrowWidth;
                arrow.moveTo(box.left + start, box.bottom);
                arrow.lineTo(box.left + start + arrowHeight / 2f, box.bottom + arrowWidth);
                arrow.lineTo(box.left + start + arrowHeight, box.bottom);
                break;
            default:
                box.left += arrowWidth;
                arrow.moveTo(box.left, box.top + start);
                arrow.lineTo(box.left - arrowWidth, box.top + start + arrowHeight / 2f);
                arrow.lineTo(box.left, box.top + start + arrowHeight);
                break;
        }
        arrow.close();
        Path bubble = new Path();
        bubble.addRoundRect(box, cornerRadius, cornerRadius, Path.Direction.CW);
        // The union gives one outline, so the stroke does not draw a line across the arrow's base.
        bubble.op(arrow, Path.Op.UNION);
        return bubble;
    }
}
