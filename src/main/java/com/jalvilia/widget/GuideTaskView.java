package com.jalvilia.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The floating task hint on the home page: a close mark on its left, the task's title and its
 * gold reward. A tap on the close mark calls the left listener; a tap elsewhere the root one.
 */
public class GuideTaskView extends LinearLayout {
    private final TextView close;
    private final TextView title;
    private final TextView gold;

    public GuideTaskView(Context context) {
        this(context, null);
    }

    public GuideTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(18 * density);
        setBackground(bg);
        int pad = (int) (8 * density);
        setPadding(pad, pad / 2, pad, pad / 2);
        close = text("×", Color.WHITE);
        title = text("", Color.WHITE);
        gold = text("", Color.parseColor("#FFC107"));
        title.setPadding(pad, 0, pad, 0);
    }

    private TextView text(String s, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(13);
        addView(tv);
        return tv;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setGold(String text) {
        gold.setText(text);
    }

    public void setLeftListener(OnClickListener listener) {
        close.setOnClickListener(listener);
    }

    public void setRootViewListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
