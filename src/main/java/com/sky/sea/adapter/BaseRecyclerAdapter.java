package com.sky.sea.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;

import java.util.List;

/**
 * The older front end's list adapter: rows of any kind, each drawn by the item delegate that takes it.
 */
public class BaseRecyclerAdapter<T> extends MultiItemTypeAdapter<T> {

    public BaseRecyclerAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    public BaseRecyclerAdapter<T> addDelegate(ItemViewDelegate<T> delegate) {
        addItemViewDelegate(delegate);
        return this;
    }

    public BaseRecyclerAdapter<T> setEmptyStateProvider(ItemViewDelegate<T> delegate) {
        return addDelegate(delegate);
    }

    /** The Me tab's menu groups are drawn by its ad helper. */
    public BaseRecyclerAdapter<T> setAdHelper(ItemViewDelegate<T> delegate) {
        return addDelegate(delegate);
    }
}
