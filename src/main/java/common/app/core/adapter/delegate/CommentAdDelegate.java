/*
 * Shows a fixed end-of-list row for any list item that is a CommentFootBean, with nothing to bind.
 */
package common.app.core.adapter.delegate;

import android.content.Context;

import com.pointsculture.finovel.R;
import com.sky.sea.net.CommentFootBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/** The end row of a list (CommentFootBean): nothing more to show. */
public class CommentAdDelegate<T> implements ItemViewDelegate<T> {
    public Context context;

    public CommentAdDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_list_end;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // The generic type lets this delegate sit in any list; only the item's runtime class
        // selects this row.
        return item instanceof CommentFootBean;
    }

    @Override
    public void convert(ViewHolder holder, T t, int position) {
    }
}
