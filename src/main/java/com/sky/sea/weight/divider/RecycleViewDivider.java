/*
 * Item decoration that gives every item the same divider on all four sides, using the color and
 * size passed to the constructor and zero start and end offsets.
 */
package com.sky.sea.weight.divider;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.Nullable;

import divider.lib.recycler.item.decoration.Divider;
import divider.lib.recycler.item.decoration.DividerBuilder;

public class RecycleViewDivider extends Y_DividerItemDecoration {
    public int dividerSize=10;
    public int dividerColor= Color.parseColor("#FAFAFA");

    public RecycleViewDivider(Context context,int dividerSize,int dividerColor) {
        super(context);
        this.dividerSize=dividerSize;
        this.dividerColor=dividerColor;
    }

    @Nullable
    @Override
    public Divider getDividerInfo(int itemPosition) {
        //上下左右都设置为相同的分割线
        DividerBuilder builder = new DividerBuilder();
        // A new Divider is built on every call, so changing dividerSize or dividerColor after
        // construction affects the next layout and draw passes.
        builder.setRightSideLine(true, dividerColor, dividerSize, 0, 0);
        builder.setBottomSideLine(true, dividerColor, dividerSize, 0, 0);
        builder.setTopSideLine(true, dividerColor, dividerSize, 0, 0);
        builder.setLeftSideLine(true, dividerColor, dividerSize, 0, 0);
        return builder.create();
    }
}
