/*
 * Sets a LinearLayout's background from a drawable resource and does nothing for a null layout. An
 * unknown resource ID makes getDrawable throw Resources.NotFoundException.
 */
package com.jalvilia.util;

import android.widget.LinearLayout;

/**
 * View背景设置工具类
 */
public class ViewBackgroundUtils {
    
    /**
     * 设置LinearLayout的背景资源
     * 
     * @param layout LinearLayout对象
     * @param drawableResId Drawable资源ID
     */
    public static void setBackgroundRes(LinearLayout layout, int drawableResId) {
        if (layout != null) {
            android.graphics.drawable.Drawable drawable = layout.getResources().getDrawable(drawableResId);
            layout.setBackground(drawable);
        }
    }
}
