/*
 * Adapts MultiItemTypeAdapter to a list where every row uses the same layout: the constructor
 * registers one item delegate with the given layout and forwards each bind to the subclass's
 * abstract convert. It also holds a clickable flag, a load-more flag and a selected position,
 * which this class only stores and returns for subclasses and callers to act on.
 */
package com.sky.novel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;


public abstract class MyCommonAdapter<T>
        extends MultiItemTypeAdapter<T> {
    public Context context;
    public List<T> dataList;

    public boolean isClickable = true;
    public boolean isLoadMoreEnabled = true;
    /**
     * -1 stands for no selected row; only setSelectedPosition changes it here.
     */
    public int selectedPosition = -1;

    public MyCommonAdapter(final Context context, final int layoutId,
                           List<T> dataList) {
        super(context, dataList);
        this.context = context;
        LayoutInflater.from(context);
        this.dataList = dataList;
        // isForViewType answers true for every item and position, so this single delegate and
        // layoutId serve every row.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T o, final int position) {
                MyCommonAdapter.this.convert(holder, o, position);
            }
        });
    }

    /**
     * Called by the delegate for each row it binds, with the adapter position passed through
     * unchanged.
     */
    public abstract void convert(ViewHolder holder, T t,
                                 final int position);

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        isLoadMoreEnabled = loadMoreEnabled;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public boolean isLoadMoreEnabled() {
        return isLoadMoreEnabled;
    }

    public boolean isClickable() {
        return isClickable;
    }
}
