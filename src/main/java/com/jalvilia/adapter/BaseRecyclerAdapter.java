package com.jalvilia.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;

import java.util.List;

/** A list adapter whose rows come from the ItemDelegates added to it; a row's id is its position. */
public class BaseRecyclerAdapter<T> extends MultiItemTypeAdapter<T> {

    public BaseRecyclerAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    public BaseRecyclerAdapter<T> addItemDelegate(ItemViewDelegate<T> delegate) {
        addItemViewDelegate(delegate);
        return this;
    }

    public BaseRecyclerAdapter<T> addDelegate(ItemViewDelegate<T> delegate) {
        addItemViewDelegate(delegate);
        return this;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
