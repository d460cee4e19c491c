package appkit.feature.main.adapter.delegate;

import android.content.Context;

import com.pointsculture.finovel.R;
import com.sky.sea.net.CommentFootBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/** The end row of a comment list (CommentFootBean): a picture and "no comments" when the list is empty. */
public class CommentImageDelegate<T> implements ItemViewDelegate<T> {
    public Context context;

    public CommentImageDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_comment_empty;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        return item instanceof CommentFootBean;
    }

    @Override
    public void convert(ViewHolder holder, T t, int position) {
    }
}
