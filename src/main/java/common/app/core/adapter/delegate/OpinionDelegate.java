/*
 * Binds viewpoint posts to a row with the author, the text and a like count. The like is coloured
 * and selected according to the post's like flag, and taps on three views go to one listener.
 */
package common.app.core.adapter.delegate;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pointsculture.finovel.R;
import com.sky.sea.callback.ITopicItemOnClick;
import com.sky.sea.net.response.TopicHotDiscussListResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * A user's viewpoint in a topic (type "30"): author, text and likes. Taps on the like or the row go to the
 * listener with the row's adapter position.
 */
public class OpinionDelegate<T> implements ItemViewDelegate<T> {
    public Context context;
    public String topicId;
    public ITopicItemOnClick listener;

    public OpinionDelegate(Context context, String topicId, ITopicItemOnClick listener) {
        this.context = context;
        this.topicId = topicId;
        this.listener = listener;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_topic_opinion;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // Only an exact "30" type matches; DiscussDelegate takes every other post.
        return item instanceof TopicHotDiscussListResponse && "30".equals(((TopicHotDiscussListResponse) item).getType());
    }

    @Override
    public void convert(final ViewHolder holder, T t, int position) {
        TopicHotDiscussListResponse item = (TopicHotDiscussListResponse) t;
        // Only "1" counts as liked; any other value, null included, shows the unliked state.
        boolean liked = "1".equals(item.getIsZan());
        holder.setText(R.id.tv_user_nikename, item.getNickName() == null ? "" : item.getNickName());
        holder.setText(R.id.tv_topic_content, item.getSummary() == null ? "" : item.getSummary());
        // A null or "0" count is shown as empty text, so "0" shows nothing and "12" shows 12.
        holder.setText(R.id.tv_topic_praise_count, item.getZanNum() == null || "0".equals(item.getZanNum()) ? "" : item.getZanNum());
        holder.setTextColor(R.id.tv_topic_praise_count, ContextCompat.getColor(context, liked ? R.color.red_e70034 : R.color.gray_777777));
        holder.getView(R.id.iv_topic_praise).setSelected(liked);
        // One listener serves the like icon, the count and the row. The receiver can tell them
        // apart by the view it gets, and it reads the position at tap time so it follows rows that
        // have moved.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInItemViewClickListener(v, holder.getAdapterPosition());
            }
        };
        holder.setOnClickListener(R.id.iv_topic_praise, click);
        holder.setOnClickListener(R.id.tv_topic_praise_count, click);
        holder.setOnClickListener(R.id.rl_comment, click);
    }
}
