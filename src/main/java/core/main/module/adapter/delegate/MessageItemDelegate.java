/*
 * Binds every message row: title, content and time, each shown as empty text when null, and a red
 * dot shown only while the read flag is "0".
 */
package core.main.module.adapter.delegate;

import android.app.Activity;
import android.view.View;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.MessageListResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/** A message row: title, text and time, with a red dot while it is unread ("0"). */
public class MessageItemDelegate implements ItemViewDelegate<MessageListResponse> {
    public Activity activity;

    public MessageItemDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_message_notice;
    }

    @Override
    public boolean isForViewType(MessageListResponse item, int position) {
        // Claims every item, whatever its fields, so all rows use this layout.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, MessageListResponse message, int position) {
        // Each null field is set to empty text rather than passed on.
        holder.setText(R.id.tv_title, message.getTitle() == null ? "" : message.getTitle());
        holder.setText(R.id.tv_content, message.getContent() == null ? "" : message.getContent());
        holder.setText(R.id.tv_time, message.getCreatetime() == null ? "" : message.getCreatetime());
        // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows keep the same
        // layout; a null or any other flag hides it.
        holder.getView(R.id.iv_red_point).setVisibility("0".equals(message.getIsread()) ? View.VISIBLE : View.INVISIBLE);
    }
}
