package adapter;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * One kind of row of a BaseRecyclerAdapter. Delegates name its three steps in several ways (layout:
 * getItemViewLayoutId, getItemLayoutId, getLayoutId or getLayoutRes; filter: isForViewType or isForRow;
 * binding: convert or bindItem); each name hands on to the next, so a delegate implements one of each.
 */
public interface ItemDelegate<T> extends ItemViewDelegate<T> {
    @Override
    default int getItemViewLayoutId() {
        return getItemLayoutId();
    }

    default int getItemLayoutId() {
        return getLayoutId();
    }

    default int getLayoutId() {
        return getLayoutRes();
    }

    default int getLayoutRes() {
        return getItemViewLayoutId();
    }

    @Override
    default boolean isForViewType(T item, int position) {
        return isForRow(item, position);
    }

    default boolean isForRow(T item, int position) {
        return isForViewType(item, position);
    }

    @Override
    default void convert(ViewHolder holder, T item, int position) {
        bindItem(holder, item, position);
    }

    default void bindItem(ViewHolder holder, T item, int position) {
        convert(holder, item, position);
    }
}
