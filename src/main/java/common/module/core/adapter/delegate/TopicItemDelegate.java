/*
 * Binds one row of the joined-topics list: the delegate claims every item and writes the title and
 * unread count into the item_my_topic layout.
 */
package common.module.core.adapter.delegate;

import android.app.Activity;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.GetMyChatRoomListItem;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/** A topic the reader joined: its title and, while there are any, its unread count. */
public class TopicItemDelegate implements ItemViewDelegate<GetMyChatRoomListItem> {
    public Activity activity;

    public TopicItemDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_my_topic;
    }

    @Override
    public boolean isForViewType(GetMyChatRoomListItem item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, GetMyChatRoomListItem topic, int position) {
        holder.setText(R.id.tv_title, topic.getTitle());
        // The count is always written but shown only when above zero: 3 shows "3", while 0 or a
        // negative count hides the view.
        holder.setText(R.id.tv_unread_num, String.valueOf(topic.getUnreadNum()));
        holder.setVisible(R.id.tv_unread_num, topic.getUnreadNum() > 0);
    }
}
