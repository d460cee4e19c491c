/*
 * Draws a horizontal progress bar: a pill-shaped background in one color, then a progress region
 * in a second color made of a left half-circle and a quadrilateral whose right edge leans by slant
 * pixels. The constructor reads starting progress, colors and slant from the MyPre styleable.
 * setINum and setMaxProgress change the ratio later and request a redraw. onDraw recomputes every
 * shape from the current fields and the view size.
 */
package com.sky.sea.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sky.sea.R;

public class PercentProgressView extends View {
    public Paint paint;
    public float maxProgress = 100;      //最大进度
    public float progress = 50;         //默认大小
    public float progressWidth;
    public int progressColor = Color.parseColor("#EF3240");
    public int backgroundColor = Color.parseColor("#2AA5E9");
    /**
     * How many pixels the top edge of the progress region reaches past its bottom edge; onDraw
     * uses 0 instead when progress is exactly 0 or exactly maxProgress.
     */
    public int slant = 15;

    public PercentProgressView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PercentProgressView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        TypedArray custom_shap = context.getTheme().obtainStyledAttributes(attr, R.styleable.MyPre, defStyle, 0);   //主题样式
        int indexCount = custom_shap.getIndexCount();

        //按 MyPre 中的属性下标读取
        for (int i = 0; i < indexCount; i++) {
            int attribute = custom_shap.getIndex(i);
            // getIndex returns a position within R.styleable.MyPre, so each number here matches
            // one entry there; only attributes that were actually set are visited, so unset ones
            // keep the field defaults.
            if (attribute == 3) {
                progress = custom_shap.getFloat(attribute, 50);//默认是50%
            } else if (attribute == 2) {
                progressColor = custom_shap.getColor(attribute, Color.parseColor("#EF3240"));
            } else if (attribute == 5) {
                backgroundColor = custom_shap.getColor(attribute, Color.parseColor("#2AA5E9"));
            } else if (attribute == 0) {
                slant = custom_shap.getInt(attribute, 15);
            }
        }
        custom_shap.recycle();     //一定要回收，否则会形成泄露

        paint = new Paint();
        paint.setAntiAlias(true);   //开启抗锯齿
        paint.setStyle(Paint.Style.FILL);   //填充
        paint.setStrokeWidth(5);  //线宽
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: progress 50, maxProgress 100 and a 400 px wide view give 200 px; progress above
        // maxProgress gives a width past the right edge.
        progressWidth = progress / maxProgress * this.getWidth();
        int currentSlant = slant;
        if (progress==0||progress==maxProgress){
           currentSlant=0;
        }
        int progressWidth_radius = getHeight() / 2;
        //画大圆角的长方形
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, progressWidth_radius, progressWidth_radius, paint);


        paint.setColor(progressColor);
        //画左侧半圆
        RectF rectF1 = new RectF(0, 0, (progressWidth < this.getHeight() ? progressWidth : getHeight()), getHeight());
        // Start angle 90 with a 180 degree sweep fills the left half of the oval, from bottom
        // through left to top, as a wedge.
        canvas.drawArc(rectF1, 90, 180, true, paint);
        //画进度部分带斜边的梯形
        Path rightPath = new Path();
        // The quadrilateral starts where the half-circle ends, at x equal to the radius. Example
        // with height 40, width 400, progress 50, slant 15: top edge from 20 to 215, bottom edge
        // from 200 back to 20.
        rightPath.moveTo(0 + progressWidth_radius, 0);
        rightPath.lineTo(progressWidth + currentSlant, 0);
        rightPath.lineTo(progressWidth, getHeight());
        rightPath.lineTo(0 + progressWidth_radius, getHeight());
        rightPath.close();
        canvas.drawPath(rightPath, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode_width = MeasureSpec.getMode(widthMeasureSpec);
        int size_width = MeasureSpec.getSize(widthMeasureSpec);
        int mode_height = MeasureSpec.getMode(heightMeasureSpec);
        int size_height = MeasureSpec.getSize(heightMeasureSpec);

        if (mode_width != MeasureSpec.EXACTLY) size_width = (getPaddingLeft() + getWidth() + getPaddingRight());
        if (mode_height != MeasureSpec.EXACTLY)
            size_height = (getPaddingTop() + getHeight() + getPaddingBottom());

        setMeasuredDimension(size_width, size_height);
    }

    /**
     * Takes progress in the same units as maxProgress; postInvalidate may be called off the UI
     * thread, and the value applies on the next onDraw.
     */
    public void setINum(float progress) {
        this.progress = progress;
        postInvalidate();    //请求重画
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        postInvalidate();    //请求重画
    }
}
