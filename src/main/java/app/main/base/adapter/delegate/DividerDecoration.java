/*
 * Binds a NoticePageListResponse into the item_message_notice row: title, summary and formatted
 * creation time as text, and a red dot whose visibility follows the read flag. It claims every
 * item of its list.
 */
package app.main.base.adapter.delegate;

import android.app.Activity;
import android.view.View;

import com.jalvilia.net.response.NoticePageListResponse;
import com.pointsculture.finovel.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/** A notice row: title, summary and time, with a red dot while it is unread ("0"). */
public class DividerDecoration implements ItemViewDelegate<NoticePageListResponse> {
    public Activity activity;

    public DividerDecoration(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_message_notice;
    }

    @Override
    public boolean isForViewType(NoticePageListResponse item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, NoticePageListResponse notice, int position) {
        // Null fields are shown as empty text rather than passed on to setText.
        holder.setText(R.id.tv_title, notice.getTitle() == null ? "" : notice.getTitle());
        holder.setText(R.id.tv_content, notice.getSummary() == null ? "" : notice.getSummary());
        holder.setText(R.id.tv_time, notice.getCreatetimeformat() == null ? "" : notice.getCreatetimeformat());
        // Only the exact string "0" shows the dot; any other value, null included, hides it with
        // INVISIBLE, which keeps its space in the layout.
        holder.getView(R.id.iv_red_point).setVisibility("0".equals(notice.getIsread()) ? View.VISIBLE : View.INVISIBLE);
    }
}
