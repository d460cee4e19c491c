package com.app.core.util.view;

import android.view.View;

import androidx.core.content.ContextCompat;

/** Colours a view's background from a colour resource. */
public class BackgroundUtil {
    public static void setBackgroundColorRes(View view, int colorRes) {
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }
}
