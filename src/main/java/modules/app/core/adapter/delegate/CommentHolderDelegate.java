package modules.app.core.adapter.delegate;

import android.content.Context;

import com.pointsculture.finovel.R;
import com.sky.sea.callback.ICommentItemOnClick;
import com.sky.sea.net.CommentFootBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The footer of a comment list: "all comments" under an article's hot comments (type 1, a tap goes to the listener),
 * else the note that there are no comments yet.
 */
public class CommentHolderDelegate implements ItemViewDelegate<Object> {
    public Context context;
    public ICommentItemOnClick listener;

    public CommentHolderDelegate(Context context) {
        this.context = context;
    }

    public CommentHolderDelegate(Context context, ICommentItemOnClick listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_sky_comment_foot;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof CommentFootBean;
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        boolean more = ((CommentFootBean) item).getType() == 1;
        holder.setText(R.id.tv_comment_bottom_title, context.getString(more ? R.string.all_comments : R.string.no_comments_yet));
        holder.setOnClickListener(R.id.tv_comment_bottom_title, listener == null ? null
                : v -> listener.onCommentClickListener(v, position, null));
    }
}
