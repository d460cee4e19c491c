package com.jalvilia.page.task.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/** Scrolls until the target row's top meets the list's top. */
public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
