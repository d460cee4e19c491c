/*
 * Draws a string as text lines that collapse to a line limit and expand on a click, animating the
 * view's height between the two states. onMeasure runs layoutText once after each setText;
 * layoutText splits the text with a StaticLayout into TextLine records, sums the collapsed and
 * expanded heights, and prepares a shortened last line. onDraw paints only the first visibleLines
 * records. onClick switches visibleLines between the limit and the full line count and animates
 * the "viewHeight" property, whose setter stores currentHeight and requests layout so that
 * onMeasure reports the new height.
 */
package com.jalvilia.util.viewUtils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.pointsculture.finovel.R;

import textline.TextLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 重新定义测量，布局，绘制.
 */
public class ExpandTextView extends View implements View.OnClickListener {

    /**
     * maxLines starts as -1 for no limit; layoutText overwrites it with the effective limit
     * clamped to the line count, and that value carries over to later texts.
     */
    public int maxLines, animDuration, textSize, textColor;
    public int iconWidth, iconHeight, iconMarginBottom, iconMarginRight;
    public Drawable collapseIcon, expandIcon;
    public StaticLayout layout;
    public String ellipsizedText, ellipsis = "...", text;
    /**
     * needsLayout makes onMeasure lay out text only after setText; truncated records whether the
     * last collapsed line had to be shortened to fit.
     */
    public boolean truncated = false, showIcon = false, needsLayout = true;
    /**
     * currentHeight is the height onMeasure reports and the animator drives; visibleLines is how
     * many lines onDraw paints.
     */
    public int expandedHeight, collapsedHeight, currentHeight, visibleLines;
    /**
     * Extra pixels per line: each line height includes it, and onDraw shifts line n down by n *
     * lineSpacing from its StaticLayout baseline.
     */
    public int lineSpacing = 24;
    public float ellipsisX, ellipsisWidth;
    public TextPaint textPaint;
    public List<TextLine> lines = new ArrayList<>();

    public ExpandTextView(Context context) {
        this(context, null);

    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index into the styleable array; the defaults apply when an
        // attribute is absent, e.g. 300 ms for animDuration and 14 px for textSize.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView);
        maxLines = a.getInt(6, -1);
        animDuration = a.getInt(0, 300);
        textSize = a.getDimensionPixelSize(8, 14);
        textColor = a.getColor(7, Color.BLACK);
        iconWidth = a.getDimensionPixelSize(4, 14);
        iconHeight = a.getDimensionPixelSize(1, 14);
        iconMarginBottom = a.getDimensionPixelSize(2, 5);
        iconMarginRight = a.getDimensionPixelSize(3, 2);
        collapseIcon = a.getDrawable(5);
        expandIcon = a.getDrawable(9);
        // Recycling hands the TypedArray back, so every read must come before it.
        a.recycle();

        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        /**
         * 设置text 参数信息
         */
        textPaint.density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(textSize);

    }

    /**
     * Renders the drawable at its intrinsic size, using ARGB_8888 unless the drawable reports
     * itself opaque, in which case RGB_565 uses half the memory per pixel; createBitmap needs a
     * positive intrinsic width and height.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        // 取 drawable 的长宽
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE
                ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Scales with a matrix from the intrinsic size to the requested size, e.g. a 28x28 drawable to
     * 14x14 gives 0.5 on each axis; onDraw calls this on every draw that shows an icon, creating
     * two bitmaps each time.
     */
    public static Bitmap scaleDrawable(Drawable drawable, int newWidth, int newHeight) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap oldBmp = toBitmap(drawable);
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBmp = Bitmap.createBitmap(oldBmp, 0, 0, width, height, matrix, true);
        return newBmp;
    }

    /**
     * Lays the text out at the view width minus horizontal padding, builds a fresh line list that
     * replaces lines only at the end, and then sets the heights, the ellipsis and whether clicks
     * are handled.
     */
    public final synchronized void layoutText(String text, int width) {
        layout = new StaticLayout(
                text,
                textPaint,
                width - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL,//文本的对齐方式
                1.0f,//行间距乘数
                0.0f,//附加行间距
                true);

        int numLines = layout.getLineCount();
        /**
         * 如果大于限制的行数就采用maxlines 显示行数
         */
        maxLines = (maxLines == -1 || maxLines > numLines) ? numLines : maxLines;
        List<TextLine> lines = new ArrayList<>();
        int lineBreakHeight = 0;
        /**
         * 遍历每一行的数据
         */
        for (int lineIndex = 0; lineIndex < numLines; lineIndex++) {
            int lineStart = layout.getLineStart(lineIndex);
            int lineEnd = layout.getLineEnd(lineIndex);
            TextLine textLine = new TextLine();
            textLine.setStartIndex(lineStart);
            // The end index is stored inclusive, while the substring below uses the exclusive
            // lineEnd.
            textLine.setEndIndex(lineEnd - 1);
            textLine.setText(text.substring(lineStart, lineEnd));
            textLine.setTop(layout.getLineTop(lineIndex));
            textLine.setBottom(layout.getLineBottom(lineIndex));
            // The top padding is added because StaticLayout baselines start from 0.
            textLine.setBaseline(layout.getLineBaseline(lineIndex) + getPaddingTop());
            textLine.setWidth(layout.getLineWidth(lineIndex));
            // lineSpacing is counted in each line's height to match the extra offset onDraw gives
            // each line.
            textLine.setLineHeight(textLine.getBottom() - textLine.getTop() + lineSpacing);
            lines.add(textLine);
            /**
             * 这里计算出高度
             */
            if (lineIndex < maxLines) {
                // This adds onto the existing sum, which setText resets to zero before each new
                // layout.
                collapsedHeight += textLine.getLineHeight();
            }
            lineBreakHeight += textLine.getLineHeight();
        }
        collapsedHeight = collapsedHeight + getPaddingTop() + getPaddingBottom();
        // expandedHeight gets only the padding here; the line heights and icon height are added
        // after the loop.
        expandedHeight = expandedHeight + getPaddingTop() + getPaddingBottom();
        ellipsisWidth = textPaint.measureText(ellipsis);
        /**
         * 如果行数超过最大显示行数
         */
        if (maxLines < numLines) {
            showIcon = (collapseIcon != null && expandIcon != null);
            // getWidth here is the width the last visible line's text occupies, so the gap after
            // it is availableWidth minus this value.
            float lastLineRemainingWidth = lines.get(maxLines - 1).getWidth();
            float availableWidth = width - getPaddingLeft() - getPaddingRight();
            float requiredWidth = ellipsisWidth + (showIcon ? iconWidth : 0);
            /**
             * 这里确定是否需要截断最后一行
             */
            String lastLine = lines.get(maxLines - 1).getText();
            // Example: available 300, line width 250, ellipsis 12 plus icon 14 needs 26, and the
            // gap of 50 fits, so the line is kept whole with no "..." added.
            if (availableWidth - lastLineRemainingWidth >= requiredWidth) {
                truncated = false;
                ellipsizedText = lastLine;

            } else {
                truncated = true;
                /**
                 * 进入这里就是需要显示折叠和 显示运算符"..."
                 */
                for (int index = lastLine.length() - 1; index > 0; index--) {
                    String subText = lastLine.substring(0, index);
                    float subWidth = textPaint.measureText(subText);
                    if (availableWidth - subWidth >= requiredWidth) {
                        ellipsisX = subWidth + getPaddingLeft();
                        ellipsizedText = subText + ellipsis;
                        break;
                    }
                }
            }
        } else {
            // All lines fit within the limit, so no icon and no shortening.
            showIcon = false;
            truncated = false;
        }

        /**
         * 这部分处理折叠和展开图标大小事情
         */
        expandedHeight += lineBreakHeight + ((collapseIcon != null && showIcon) ? iconHeight : 0);
        // When the text fits within the limit, the view starts at its full height.
        currentHeight = (maxLines == numLines ? expandedHeight : collapsedHeight);
        visibleLines = maxLines;
        this.lines = lines;
        // Clicks are handled only when there is hidden text to expand.
        if (currentHeight < expandedHeight) {
            setClickable(true);
            setOnClickListener(this);
        } else {
            setClickable(false);
        }
    }

    /**
     * 属性动画,调用setter() 方法
     *
     * @param from
     * @param to
     */
    public final void animateHeight(int from, int to) {
        // The "viewHeight" property resolves to getViewHeight/setViewHeight, so each animation
        // step sets currentHeight and requests a new layout.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "viewHeight", from, to);
        animator.setDuration(animDuration);
        animator.start();
    }

    public String getText() {
        return text;
    }

    /**
     * The height sums are zeroed because layoutText adds to them; requestLayout then reaches
     * onMeasure with needsLayout set.
     */
    public void setText(String text) {
        this.text = text;
        needsLayout = true;
        collapsedHeight = 0;
        expandedHeight = 0;
        requestLayout();
    }

    /** Other names the pages use for setText. */
    public void setContent(String text) {
        setText(text);
    }

    public void setFormattedText(String text) {
        setText(text);
    }

    public int getViewHeight() {
        return currentHeight;
    }

    public void setViewHeight(int height) {
        currentHeight = height;
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        // Nothing to toggle when every line already fits.
        if (maxLines == lines.size()) return;
        // Collapsed goes to full, and full goes back to the limit; any other visibleLines value is
        // left alone.
        if (visibleLines == maxLines) {
            visibleLines = lines.size();
            animateHeight(collapsedHeight, expandedHeight);
        } else if (visibleLines == lines.size()) {
            visibleLines = maxLines;
            animateHeight(expandedHeight, collapsedHeight);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first layout fills lines.
        if (lines.size() == 0) return;
        /**
         * 遍历所有的正在显示的行数
         */
        for (int lineIndex = 0; lineIndex < visibleLines; lineIndex++) {
            TextLine textLine = lines.get(lineIndex);
            // Every visible line but the last is drawn whole.
            if (lineIndex < visibleLines - 1) {
                /**
                 * 非最后一行,每行文字间隔为lineSpacing
                 */
                canvas.drawText(textLine.getText(), getPaddingLeft(), textLine.getBaseline() + lineIndex * lineSpacing, textPaint);
            } else if (visibleLines == maxLines && maxLines < lines.size()) {/**说明需要折叠*/
                if (ellipsizedText != null) {/**绘制最后一行,需要时带运算符*/
                    canvas.drawText(ellipsizedText, getPaddingLeft(), textLine.getBaseline() + lineIndex * lineSpacing, textPaint);
                }

                if (showIcon) {
                    // Example: view width 400, icon 14, right padding 10, margin 2 gives x = 400 -
                    // 14 - 10 + 2 = 378.
                    int iconRightPos = getWidth() - iconWidth - getPaddingRight() + iconMarginRight;
                    int iconBottomPos = getHeight() - iconHeight - getPaddingBottom() - iconMarginBottom;
                    Bitmap bitmap = scaleDrawable(expandIcon, iconWidth, iconHeight);
                    canvas.drawBitmap(bitmap, iconRightPos, iconBottomPos, null);
                }
            } else if (visibleLines == lines.size()) {/**需要展开，上面方法已经单独为每行设置位置*/
                canvas.drawText(textLine.getText(), getPaddingLeft(), textLine.getBaseline() + lineIndex * lineSpacing, textPaint);
                if (showIcon) {
                    int iconRightPos = getWidth() - iconWidth - getPaddingRight() + iconMarginRight;
                    int iconBottomPos = getHeight() - iconHeight - getPaddingBottom() - iconMarginBottom;
                    Bitmap bitmap = scaleDrawable(collapseIcon, iconWidth, iconHeight);
                    canvas.drawBitmap(bitmap, iconRightPos, iconBottomPos, null);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        // After the first layout, or for empty text, only currentHeight is reported, which is the
        // animated height while an animation runs.
        if (!needsLayout || TextUtils.isEmpty(text)) {
            setMeasuredDimension(specWidth, currentHeight);
            return;
        }
        needsLayout = false;
        // super.onMeasure has already set a size for this pass; the animation from 0 to
        // currentHeight then drives the measurements that follow.
        layoutText(text, specWidth);
        animateHeight(0, currentHeight);
    }

}
