/*
 * Binds comment block headers: each CommentHeadBean item gets a single title chosen from the
 * bean's type.
 */
package modules.app.core.adapter.delegate;

import android.content.Context;

import com.pointsculture.finovel.R;
import com.sky.sea.net.CommentHeadBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/** The header of a comment block: "hot comments" (type 1) or "new comments" (type 2). */
public class CommentImageDelegate implements ItemViewDelegate<Object> {
    /**
     * Used only to resolve the title strings.
     */
    public Context context;

    public CommentImageDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_sky_comment_head;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Matched by class alone, whatever the type.
        return item instanceof CommentHeadBean;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // Type 1 picks the top_comments string; every other type value picks all_comments.
        holder.setText(R.id.tv_title, context.getString(((CommentHeadBean) item).getType() == 1
                ? R.string.top_comments : R.string.all_comments));
    }
}
