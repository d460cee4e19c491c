// Stand-in for KDTabLayout (com.github.xuqk:KDTabLayout), which no registry here serves.
package github.xuqk.kdtablayout.widget.indicator;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import github.xuqk.kdtablayout.KDTabLayout;
import github.xuqk.kdtablayout.widget.KDTab;
import github.xuqk.kdtablayout.widget.KDTabIndicator;

/**
 * A rounded bar under the selected tab: as wide as the tab (mode 0) or indicatorWidth wide (mode 1).
 * Sizes are in dp. While the pager scrolls its leading edge moves by startInterpolator, its trailing
 * edge by endInterpolator.
 */
public class KDRecIndicator extends KDTabIndicator {
    private float indicatorHeight = 2f;
    private float indicatorWidth;
    private float marginBottom;
    private int color;
    private int mode;
    private TimeInterpolator startInterpolator = new LinearInterpolator();
    private TimeInterpolator endInterpolator = new LinearInterpolator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public KDRecIndicator(KDTabLayout tabLayout) {
        super(tabLayout);
    }

    private float dp(float value) {
        return value * tabLayout.getResources().getDisplayMetrics().density;
    }

    private float left(KDTab tab) {
        return mode == 1 ? tab.getLeft() + (tab.getWidth() - dp(indicatorWidth)) / 2 : tab.getLeft();
    }

    private float right(KDTab tab) {
        return mode == 1 ? tab.getLeft() + (tab.getWidth() + dp(indicatorWidth)) / 2 : tab.getRight();
    }

    @Override
    public void draw(Canvas canvas, KDTab from, KDTab to, float fraction) {
        boolean forward = to.getLeft() >= from.getLeft();
        float leftFraction = (forward ? endInterpolator : startInterpolator).getInterpolation(fraction);
        float rightFraction = (forward ? startInterpolator : endInterpolator).getInterpolation(fraction);
        rect.left = left(from) + (left(to) - left(from)) * leftFraction;
        rect.right = right(from) + (right(to) - right(from)) * rightFraction;
        rect.bottom = tabLayout.getHeight() - dp(marginBottom);
        rect.top = rect.bottom - dp(indicatorHeight);
        paint.setColor(color);
        float radius = dp(indicatorHeight) / 2;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    public float getIndicatorHeight() {
        return indicatorHeight;
    }

    public void setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
    }

    public float getIndicatorWidth() {
        return indicatorWidth;
    }

    public void setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
    }

    public float getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(float marginBottom) {
        this.marginBottom = marginBottom;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public TimeInterpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(TimeInterpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public TimeInterpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(TimeInterpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }
}
