/*
 * A ReplacementSpan that gives its width as the measured text width. It draws the text with a
 * horizontal LinearGradient spanning exactly that width.
 */
package span;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/** Paints the spanned text with a left-to-right gradient from one colour to another. */
public class GradientTextSpan extends ReplacementSpan {
    private final int startColor;
    private final int endColor;

    public GradientTextSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Fills fm when asked, so the line keeps the paint's normal ascent and descent.
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end);
        Shader shader = paint.getShader();
        // The gradient runs from x to x + width, so it covers only this span, and CLAMP holds the
        // end colours beyond it.
        paint.setShader(new LinearGradient(x, 0, x + width, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawText(text, start, end, x, y, paint);
        // Puts back the earlier shader, because the same paint is used for the rest of the line.
        paint.setShader(shader);
    }
}
