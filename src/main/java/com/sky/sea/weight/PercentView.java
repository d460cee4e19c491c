/*
 * Draws a two-part comparison bar: the view width is split between leftNum and rightNum in
 * proportion to their sum, and the two parts meet along a slanted seam. The constructor reads
 * starting values, colors, slant and text size from the MyPre styleable; setINum and setONum
 * change the two values and request a redraw. onDraw also formats each share as a one-decimal
 * percentage and measures it into textBounds using the matching text color and size.
 */
package com.sky.sea.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.sky.sea.R;

import java.text.DecimalFormat;

public class PercentView extends View {
    public Paint paint;
    public float leftNum=50;
    public float leftWidth;
    public int leftColor= Color.parseColor("#EF3240");
    public float rightNum=50;
    public float rightWidth;
    public int rightColor= Color.parseColor("#2AA5E9");
    public int slant=15;
    public String leftText;
    public String rightText;
    public int leftTextColor=Color.WHITE;
    public int rightTextColor=Color.WHITE;
    public Rect textBounds;
    public int textSize=30;

    public PercentView(Context context, AttributeSet attr) {
        this(context,attr,0);
    }

    public PercentView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        TypedArray custom_shap = context.getTheme().obtainStyledAttributes(attr, R.styleable.MyPre, defStyle, 0);   //主题样式
        int indexCount = custom_shap.getIndexCount();

        //按 MyPre 中的属性下标读取
        for (int i = 0; i < indexCount; i++) {
            int attribute = custom_shap.getIndex(i);
            if (attribute == 3) {
                leftNum = custom_shap.getFloat(attribute, 50);//默认是50%
            } else if (attribute == 2) {
                leftColor = custom_shap.getColor(attribute, Color.parseColor("#EF3240"));
            } else if (attribute == 6) {
                rightNum = custom_shap.getFloat(attribute, 50);//默认是50%
            } else if (attribute == 5) {
                rightColor = custom_shap.getColor(attribute, Color.parseColor("#2AA5E9"));
            } else if (attribute == 0) {
                slant = custom_shap.getInt(attribute, 15);
            }else if (attribute == 4) {
                leftTextColor = custom_shap.getColor(attribute, Color.WHITE);
            }else if (attribute == 7) {
                rightTextColor = custom_shap.getColor(attribute, Color.WHITE);
            }else if (attribute == 1) {
                // Reached only when this attribute is set, so without it textSize keeps 30 px; the
                // 16sp fallback, converted to pixels with the display metrics, applies only if the
                // set value cannot be read as a dimension.
                textSize =custom_shap.getDimensionPixelSize(attribute,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,16,getResources().getDisplayMetrics()));
            }
        }
        custom_shap.recycle();     //一定要回收，否则会形成泄露

        paint = new Paint();
        paint.setAntiAlias(true);   //开启抗锯齿
        paint.setStyle(Paint.Style.FILL);   //填充
        paint.setStrokeWidth(5);  //线宽
        textBounds = new Rect(); //文本大小
    }

    //保留一位小数点
    public final String onePoint(float num){
        DecimalFormat df=new DecimalFormat("#0.0");
        return df.format(num)+"%";
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
          // Both values zero would divide by zero below, so nothing at all is drawn in that case,
          // not even a background.
          if (leftNum+rightNum==0){
              return;
          }
          // Example: leftNum 30, rightNum 70 and width 500 give leftWidth 150 and rightWidth 350;
          // the two values need not add up to 100.
          leftWidth=leftNum/(rightNum+leftNum)*this.getWidth();
          rightWidth=rightNum/(leftNum+rightNum)*this.getWidth();
        int slant=this.slant;
        // The seam becomes vertical when the left value or the right width is exactly 0, so a
        // one-sided bar gets a straight edge.
        if (leftNum==0||rightWidth==0){
            slant=0;
        }
        Path leftPath=new Path();
        leftPath.moveTo(0,0);
        leftPath.lineTo(leftWidth+slant,0);
        leftPath.lineTo(leftWidth,getHeight());
        leftPath.lineTo(0,getHeight());
        leftPath.close();
        paint.setColor(leftColor);
        canvas.drawPath(leftPath,paint);


        Path rightPath=new Path();
        // The right shape is drawn second, so it paints over the left one where they overlap; its
        // left edge runs from leftWidth + slant at the top to leftWidth - slant at the bottom,
        // leaning further than the left shape's edge.
        rightPath.moveTo(leftWidth+slant,0);
        rightPath.lineTo(getWidth(),0);
        rightPath.lineTo(getWidth(),getHeight());
        rightPath.lineTo(leftWidth-slant,getHeight());
        rightPath.close();
        paint.setColor(rightColor);
        canvas.drawPath(rightPath,paint);

        leftText=onePoint((leftNum/(rightNum+leftNum))*100);
        rightText=onePoint(rightNum/(leftNum+rightNum)*100);

        paint.setColor(leftTextColor);
        paint.setTextSize(textSize);
        paint.getTextBounds(leftText,0,leftText.length(),textBounds);



        paint.setColor(rightTextColor);
        // textBounds is a single shared Rect, so this measurement replaces the bounds just taken
        // for leftText.
        paint.getTextBounds(rightText,0,rightText.length(),textBounds);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode_width = MeasureSpec.getMode(widthMeasureSpec);
        int size_width = MeasureSpec.getSize(widthMeasureSpec);
        int mode_height = MeasureSpec.getMode(heightMeasureSpec);
        int size_height = MeasureSpec.getSize(heightMeasureSpec);

        if(mode_width!= MeasureSpec.EXACTLY)size_width = (getPaddingLeft() + getWidth() + getPaddingRight());
        if(mode_height!= MeasureSpec.EXACTLY)size_height = (getPaddingTop() + getHeight() + getPaddingBottom());

        setMeasuredDimension(size_width,size_height);
    }

    public void setINum(float leftNum) {
        this.leftNum = leftNum;
        postInvalidate();    //请求重画
    }

    public void setONum(float rightNum) {
        this.rightNum = rightNum;
        postInvalidate();    //请求重画
    }
}
