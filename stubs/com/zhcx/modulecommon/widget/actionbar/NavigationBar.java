/*
 * Stand-in for the navigation bar widget of a private UI module (com.zhcx.modulecommon) that can't be had: a plain
 * horizontal bar that holds its child views. NewBaseActivity's base layout shows it above the page.
 */
package com.zhcx.modulecommon.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NavigationBar extends LinearLayout {

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
