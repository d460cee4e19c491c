package com.jalvilia.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The box that holds a comment's quoted floor (the text it answers): a vertical list on a light
 * grey panel with a thin border.
 */
public class FloorView extends LinearLayout {
    public FloorView(Context context) {
        this(context, null);
    }

    public FloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable panel = new GradientDrawable();
        panel.setColor(Color.parseColor("#F5F5F5"));
        panel.setStroke(Math.max(1, (int) density), Color.parseColor("#E0E0E0"));
        panel.setCornerRadius(4 * density);
        setBackground(panel);
        int pad = (int) (8 * density);
        setPadding(pad, pad, pad, pad);
    }
}
