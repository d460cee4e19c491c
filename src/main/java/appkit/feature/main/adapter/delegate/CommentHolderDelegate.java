/*
 * Renders rows whose item is a CommentHeadBean with the comment text layout, filling its one text
 * view with the "all comments" string. The item itself is not read. It shares its layout with
 * CommentTextDelegate but matches a different item type.
 */
package appkit.feature.main.adapter.delegate;

import android.content.Context;

import com.pointsculture.finovel.R;
import com.sky.sea.net.CommentHeadBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/** The head row of a block of comments (CommentHeadBean). */
public class CommentHolderDelegate<T> implements ItemViewDelegate<T> {
    public Context context;

    public CommentHolderDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_comment_text;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        return item instanceof CommentHeadBean;
    }

    @Override
    public void convert(ViewHolder holder, T t, int position) {
        holder.setText(R.id.tv_content, context.getString(R.string.all_comments));
    }
}
