/*
 * Renders rows whose item is a plain String, putting the string as it is into the text view of the
 * comment text layout, the same layout CommentHolderDelegate uses for its heading.
 */
package appkit.feature.main.adapter.delegate;

import android.content.Context;

import com.pointsculture.finovel.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/** A plain line of text in a comment list (a String item). */
public class CommentTextDelegate<T> implements ItemViewDelegate<T> {
    public Context context;

    public CommentTextDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_comment_text;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        return item instanceof String;
    }

    @Override
    public void convert(ViewHolder holder, T t, int position) {
        // The cast holds because isForViewType accepted only String items.
        holder.setText(R.id.tv_content, (String) t);
    }
}
