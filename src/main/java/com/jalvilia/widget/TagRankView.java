/*
 * setData clears the row and adds one TextView chip per ArticleTag, in list order; a null list
 * leaves the row empty. Each chip's colour comes from the tag's colour string. displayStyle 1
 * fills the chip with that colour behind white text; any other value fills it white, with the
 * colour on the border and the text.
 */
package com.jalvilia.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sky.novel.pojo.ArticleTag;

import java.util.List;

/**
 * A ranked book's labels in one row: each label a small chip, filled in its colour (displayStyle 1) or outlined;
 * a label without a valid colour is grey.
 */
public class TagRankView extends LinearLayout {

    public TagRankView(Context context) {
        this(context, null);
    }

    public TagRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<ArticleTag> list) {
        // The chips are rebuilt on every call, so passing the same list again replaces them rather
        // than adding more.
        removeAllViews();
        if (list == null) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        for (ArticleTag tag : list) {
            int color;
            try {
                // parseColor throws on a null or malformed string, and the catch turns any such
                // failure into the grey fallback.
                color = Color.parseColor(tag.labalColor);
            } catch (Exception e) {
                color = Color.parseColor("#999999");
            }
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(2 * dp);
            // The stroke width of 1 is in pixels, while the radius, padding and margin are scaled
            // by density.
            shape.setStroke(1, color);
            shape.setColor(tag.displayStyle == 1 ? color : Color.WHITE);
            TextView text = new TextView(getContext());
            text.setText(tag.labelName);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            text.setTextColor(tag.displayStyle == 1 ? Color.WHITE : color);
            text.setPadding((int) (4 * dp), 0, (int) (4 * dp), 0);
            text.setBackground(shape);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Every chip gets the 4 dp right margin, including the last one.
            params.rightMargin = (int) (4 * dp);
            addView(text, params);
        }
    }
}
