/*
 * Binds an ArticleCommentResponse row in four steps. It fills the header fields, showing null as
 * empty, resets and reloads the avatar, and wires four buttons to one click handler. It then
 * rebuilds the reply list from getSonList, inflating one sub-row per reply. praise draws the like
 * state and count for the comment and for each reply alike.
 */
package appkit.feature.main.adapter.delegate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pointsculture.finovel.R;
import com.sky.sea.callback.ICommentItemOnClick;
import com.sky.sea.net.response.ArticleCommentResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import common.app.core.util.ImageLoader;

/**
 * A comment with its replies below it: author, text, time and likes, a reply button and a menu button. Taps go to
 * the listener with the row's adapter position (and, for a reply's like, the reply's index).
 */
public class CommentReplyDelegate<T> implements ItemViewDelegate<T> {
    public Context context;
    public ICommentItemOnClick listener;

    public CommentReplyDelegate(Context context, ICommentItemOnClick listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_comment_reply;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        return item instanceof ArticleCommentResponse;
    }

    @Override
    public void convert(final ViewHolder holder, T t, int position) {
        final ArticleCommentResponse item = (ArticleCommentResponse) t;
        holder.setText(R.id.tv_user_nikename, text(item.getCommendNickName()));
        holder.setText(R.id.tv_comment_content, text(item.getCommendContent()));
        holder.setText(R.id.tv_time, text(item.getCommendTime()));
        praise(holder.getView(R.id.iv_comment_praise), holder.getView(R.id.tv_comment_praise_count), item);
        // The default picture is set first because holders are recycled. Without it, a comment
        // with no picture would keep the previous row's avatar.
        ImageView photo = holder.getView(R.id.civ_comment_pic);
        photo.setImageResource(R.drawable.default_photo);
        if (item.getCommendPic() != null && !item.getCommendPic().isEmpty()) {
            ImageLoader.load(context, item.getCommendPic(), photo);
        }
        // One listener serves all four buttons, which the callback tells apart by the clicked
        // view. getAdapterPosition is read at click time, so it stays current even if rows moved
        // after binding.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentClickListener(v, holder.getAdapterPosition(), item);
            }
        };
        for (int id : new int[]{R.id.iv_comment_praise, R.id.tv_comment_praise_count, R.id.tv_comment_reply,
                R.id.iv_comment_report_or_delete}) {
            holder.setOnClickListener(id, click);
        }
        LinearLayout replies = holder.getView(R.id.ll_sub_floor);
        // Removes the reply rows left by an earlier bind of this recycled holder before adding
        // this comment's replies; otherwise they would pile up.
        replies.removeAllViews();
        // A null reply list leaves the container empty; an empty list does the same by skipping
        // the loop.
        if (item.getSonList() == null) {
            return;
        }
        for (int i = 0; i < item.getSonList().size(); i++) {
            final ArticleCommentResponse reply = item.getSonList().get(i);
            // Copied to a final local so each reply's listener reports its own index within
            // getSonList.
            final int index = i;
            View row = View.inflate(context, R.layout.item_comment_sub_floor, null);
            ((TextView) row.findViewById(R.id.tv_sub_floor_content)).setText(
                    text(reply.getCommendNickName()) + ": " + text(reply.getCommendContent()));
            praise(row.findViewById(R.id.iv_sub_floor_praise), row.findViewById(R.id.tv_sub_floor_praise_count), reply);
            View.OnClickListener subClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The four-argument form adds the reply and its index, while the position is
                    // still the parent comment's row.
                    listener.onCommentClickListener(v, holder.getAdapterPosition(), reply, index);
                }
            };
            row.findViewById(R.id.iv_sub_floor_praise).setOnClickListener(subClick);
            row.findViewById(R.id.tv_sub_floor_praise_count).setOnClickListener(subClick);
            replies.addView(row);
        }
    }

    /**
     * A comment counts as liked only when getIsPick is exactly "1"; the icon's selected state and
     * the count colour follow it. A null or "0" count shows as empty text: "12" shows 12, "0"
     * shows nothing.
     */
    private void praise(View icon, TextView count, ArticleCommentResponse comment) {
        boolean liked = "1".equals(comment.getIsPick());
        icon.setSelected(liked);
        count.setText(comment.getPickNum() == null || "0".equals(comment.getPickNum()) ? "" : comment.getPickNum());
        count.setTextColor(ContextCompat.getColor(context, liked ? R.color.red_e70034 : R.color.gray_777777));
    }

    /**
     * Stops setText and the "nick: text" join from showing the word "null" when a field is
     * missing.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }
}
