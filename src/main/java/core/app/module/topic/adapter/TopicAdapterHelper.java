/*
 * The only row type of the followed-topics list: isForViewType accepts every item. convert writes
 * the title between "#" marks, the introduction and the picture.
 */
package core.app.module.topic.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.GetAttentionTopicListResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import common.app.core.util.ImageLoadUtils;

/** A followed topic's row: its picture, "#title#" and introduction. */
public class TopicAdapterHelper implements ItemViewDelegate<GetAttentionTopicListResponse> {
    public Context context;

    public TopicAdapterHelper(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_attention_topic;
    }

    @Override
    public boolean isForViewType(GetAttentionTopicListResponse item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, GetAttentionTopicListResponse item, int position) {
        // A null title gives "##", and a null introduction gives empty text, instead of the word
        // "null".
        holder.setText(R.id.tv_topic_title, "#" + (item.getTopicTitle() == null ? "" : item.getTopicTitle()) + "#");
        holder.setText(R.id.tv_topic_content, item.getTopicIntro() == null ? "" : item.getTopicIntro());
        ImageView image = holder.getView(R.id.iv_topic_pic);
        // Resets the recycled ImageView to the default first, so the previous topic's picture does
        // not show while the new one loads.
        image.setImageResource(R.mipmap.default_topic_bg);
        ImageLoadUtils.load(context, item.getTopicImage(), image);
    }
}
