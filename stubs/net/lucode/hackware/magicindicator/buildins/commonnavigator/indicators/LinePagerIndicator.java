// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry here serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/** A line under the selected title that slides with the pager's scroll. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float yOffset;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private List<Integer> colors;
    private List<PositionData> positions;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        if (mode < MODE_MATCH_EDGE || mode > MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    private float left(PositionData p) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return p.mContentLeft;
            case MODE_EXACTLY:
                return p.mLeft + (p.width() - lineWidth) / 2;
            default:
                return p.mLeft;
        }
    }

    private float right(PositionData p) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return p.mContentRight;
            case MODE_EXACTLY:
                return p.mLeft + (p.width() + lineWidth) / 2;
            default:
                return p.mRight;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        PositionData current = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        line.left = left(current) + (left(next) - left(current)) * positionOffset;
        line.right = right(current) + (right(next) - right(current)) * positionOffset;
        line.bottom = getHeight() - yOffset;
        line.top = line.bottom - lineHeight;
        // The colour is not blended here. It is the entry at position, capped at the last entry,
        // for the whole scroll. MagicIndicator's LinePagerIndicator instead cycles through the
        // list by position modulo its size, and fades from the current page's colour to the next
        // one's by positionOffset.
        if (colors != null && !colors.isEmpty()) {
            paint.setColor(colors.get(Math.min(position, colors.size() - 1) % colors.size()));
        } else {
            paint.setColor(Color.BLACK);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
