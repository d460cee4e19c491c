/*
 * Binds topic discussion posts other than viewpoints to a row with a title and a comment count; a
 * tap on the row goes to the topic click listener.
 */
package common.app.core.adapter.delegate;

import android.content.Context;
import android.view.View;

import com.pointsculture.finovel.R;
import com.sky.sea.callback.ITopicItemOnClick;
import com.sky.sea.net.response.TopicHotDiscussListResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/** An article in a topic's hot discussions (any type but "30"): its title and comment count; a tap opens it. */
public class DiscussDelegate<T> implements ItemViewDelegate<T> {
    public Context context;
    public String topicId;
    public ITopicItemOnClick listener;

    public DiscussDelegate(Context context, String topicId, ITopicItemOnClick listener) {
        this.context = context;
        this.topicId = topicId;
        this.listener = listener;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_topic_discuss;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // Any post whose type is not exactly "30", including a null type, lands here.
        // OpinionDelegate takes exactly the "30" ones, so the two split the list without overlap.
        return item instanceof TopicHotDiscussListResponse && !"30".equals(((TopicHotDiscussListResponse) item).getType());
    }

    @Override
    public void convert(final ViewHolder holder, T t, int position) {
        TopicHotDiscussListResponse item = (TopicHotDiscussListResponse) t;
        // A null title or count shows as empty text.
        holder.setText(R.id.tv_title, item.getTitle() == null ? "" : item.getTitle());
        holder.setText(R.id.tv_comment_count, item.getCommentNum() == null ? "" : item.getCommentNum());
        holder.setOnClickListener(R.id.rl_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than using the bound position, so the
                // listener gets the row's current place after inserts or removals above it.
                listener.onInItemViewClickListener(v, holder.getAdapterPosition());
            }
        });
    }
}
