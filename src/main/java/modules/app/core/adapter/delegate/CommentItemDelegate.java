/*
 * Binds one ArticleCommentResponse to the comment row layout and rebuilds its nested reply rows on
 * every bind. Top-level taps call the three-argument listener method with the comment. Taps on a
 * reply's praise call the four-argument form with the reply and its index in the list.
 */
package modules.app.core.adapter.delegate;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pointsculture.finovel.R;
import com.sky.sea.callback.ICommentItemOnClick;
import com.sky.sea.net.response.ArticleCommentResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * A comment row: author, text, praise and its count, time, reply and the report-or-delete button, with its replies
 * below (each with its own praise). With showTitle the row also names the article it was written on (the user's own
 * comment lists), with a red dot for an unread reply. Every tap goes to the listener with the row's position.
 */
public class CommentItemDelegate implements ItemViewDelegate<Object> {
    public Activity activity;
    public ICommentItemOnClick listener;
    public boolean showTitle;

    public CommentItemDelegate(Activity activity, ICommentItemOnClick listener, boolean showTitle) {
        this.activity = activity;
        this.listener = listener;
        this.showTitle = showTitle;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_sky_comment;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof ArticleCommentResponse;
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        final ArticleCommentResponse comment = (ArticleCommentResponse) item;
        // showTitle is fixed per delegate, so an adapter shows the article title block on all of
        // its comment rows or on none.
        holder.setVisible(R.id.ll_comment_title, showTitle);
        holder.setText(R.id.tv_title, comment.getArticleTitle());
        // The dot shows only for the exact string "1"; null or any other value hides it.
        holder.setVisible(R.id.v_red_dot, "1".equals(comment.getIsRedBot()));
        holder.setText(R.id.tv_comment_nickname, comment.getCommendNickName());
        holder.setText(R.id.tv_comment_content, comment.getCommendContent());
        holder.setText(R.id.tv_comment_time, comment.getCommendTime());
        // A count of "0" shows as blank text; any other value, null included, is passed on as
        // given.
        holder.setText(R.id.tv_comment_praise_count, "0".equals(comment.getPickNum()) ? "" : comment.getPickNum());
        holder.getView(R.id.iv_comment_praise).setSelected("1".equals(comment.getIsPick()));
        holder.setVisible(R.id.v_comment_bottom_line, !comment.isNotShowBottomLine());
        int[] ids = {R.id.ll_comment_title, R.id.tv_comment_content, R.id.iv_comment_praise, R.id.tv_comment_praise_count,
                R.id.tv_comment_reply, R.id.iv_comment_report_or_delete};
        // All six views share one listener call with the same position and comment, so the
        // listener tells them apart by the clicked view.
        for (int id : ids) {
            holder.setOnClickListener(id, v -> listener.onCommentClickListener(v, position, comment));
        }
        LinearLayout replies = holder.getView(R.id.ll_sub_floor);
        // Holders are recycled, so replies from an earlier bind are cleared before new ones are
        // added.
        replies.removeAllViews();
        replies.setVisibility(comment.getSonList() == null || comment.getSonList().isEmpty() ? View.GONE : View.VISIBLE);
        // The null check in the loop condition makes a missing reply list skip the loop, like an
        // empty one.
        for (int i = 0; comment.getSonList() != null && i < comment.getSonList().size(); i++) {
            final ArticleCommentResponse reply = comment.getSonList().get(i);
            // Copied into a final local so each row's lambda keeps its own index.
            final int sub = i;
            // Each reply row is inflated without attaching, and addView below attaches it. Its
            // praise count is blank when empty or "0".
            View row = LayoutInflater.from(activity).inflate(R.layout.item_sky_sub_comment, replies, false);
            ((TextView) row.findViewById(R.id.tv_content)).setText(reply.getCommendNickName() + ": " + reply.getCommendContent());
            ((TextView) row.findViewById(R.id.tv_sub_floor_praise_count)).setText(TextUtils.isEmpty(reply.getPickNum())
                    || "0".equals(reply.getPickNum()) ? "" : reply.getPickNum());
            row.findViewById(R.id.iv_sub_floor_praise).setSelected("1".equals(reply.getIsPick()));
            row.findViewById(R.id.iv_sub_floor_praise).setOnClickListener(v -> listener.onCommentClickListener(v, position, reply, sub));
            row.findViewById(R.id.tv_sub_floor_praise_count).setOnClickListener(v -> listener.onCommentClickListener(v, position, reply, sub));
            replies.addView(row);
        }
    }
}
