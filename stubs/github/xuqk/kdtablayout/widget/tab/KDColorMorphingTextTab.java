// Stand-in for KDTabLayout (com.github.xuqk:KDTabLayout), which no registry here serves.
package github.xuqk.kdtablayout.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;

import github.xuqk.kdtablayout.widget.KDTab;

/**
 * A text tab whose colour and size move from the normal to the selected ones as it is selected.
 * Text sizes are in sp, the padding in dp.
 */
public class KDColorMorphingTextTab extends KDTab {
    private final String text;
    private float horizontalPadding;
    private int normalTextColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private float normalTextSize = 14f;
    private float selectedTextSize = 14f;
    private boolean selectedBold;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public KDColorMorphingTextTab(Context context, String text) {
        super(context);
        this.text = text == null ? "" : text;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public String getText() {
        return text;
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, Math.max(normalTextSize, selectedTextSize)));
        paint.setTypeface(selectedBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        int width = (int) (paint.measureText(text) + 2 * px(TypedValue.COMPLEX_UNIT_DIP, horizontalPadding));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int height = (int) (metrics.bottom - metrics.top);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = normalTextSize + (selectedTextSize - normalTextSize) * selection;
        paint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, size));
        paint.setTypeface(selectedBold && selection > 0.5f ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        paint.setColor(blend(normalTextColor, selectedTextColor, selection));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = getHeight() / 2f - (metrics.top + metrics.bottom) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, paint);
    }

    private static int blend(int from, int to, float f) {
        return Color.argb(
                (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }

    public float getHorizontalPadding() {
        return horizontalPadding;
    }

    public void setHorizontalPadding(float horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        requestLayout();
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        invalidate();
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        invalidate();
    }

    public float getNormalTextSize() {
        return normalTextSize;
    }

    public void setNormalTextSize(float normalTextSize) {
        this.normalTextSize = normalTextSize;
        requestLayout();
    }

    public float getSelectedTextSize() {
        return selectedTextSize;
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
        requestLayout();
    }

    public boolean isSelectedBold() {
        return selectedBold;
    }

    public void setSelectedBold(boolean selectedBold) {
        this.selectedBold = selectedBold;
        requestLayout();
    }
}
