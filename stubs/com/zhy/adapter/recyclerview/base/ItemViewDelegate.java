// Stand-in for base-rvadapter (com.zhy:base-rvadapter), which no registry here serves.
package com.zhy.adapter.recyclerview.base;

/** One kind of row: its layout, which items it takes, and how it fills a row with an item. */
public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
