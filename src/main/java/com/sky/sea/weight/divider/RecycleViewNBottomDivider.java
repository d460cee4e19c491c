/*
 * Item decoration that draws only a bottom divider under every item, configured through its public
 * fields.
 */
package com.sky.sea.weight.divider;

import android.content.Context;

import androidx.annotation.Nullable;

import divider.lib.recycler.item.decoration.Divider;
import divider.lib.recycler.item.decoration.DividerBuilder;

public class RecycleViewNBottomDivider extends Y_DividerItemDecoration {
    /**
     * 起始偏移
     */
    public float startOffset;
    /**
     * 结束偏移
     */
    public float endOffset;
    /**
     * 分割线颜色
     */
    public int color;
    /**
     * 分割线宽度
     */
    public int size;

    public RecycleViewNBottomDivider(Context context) {
        super(context);
    }

    @Nullable
    @Override
    public Divider getDividerInfo(int itemPosition) {
        DividerBuilder builder = new DividerBuilder();
        // The fields are read on every call and stay 0 until assigned, so set color and size
        // before the list is laid out.
        builder.setBottomSideLine(true, color, size, startOffset, endOffset);
        return builder.create();
    }
}
