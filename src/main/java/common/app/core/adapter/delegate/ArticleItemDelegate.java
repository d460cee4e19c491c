/*
 * Binds a trending article to a ranking row showing its position, its title and a formatted
 * comment count.
 */
package common.app.core.adapter.delegate;

import android.app.Activity;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.GetTrendArticleListResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/** A row of the hot-chat ranking: its place, title and comment count. */
public class ArticleItemDelegate implements ItemViewDelegate<GetTrendArticleListResponse> {
    public Activity activity;
    public List<GetTrendArticleListResponse> articles;

    public ArticleItemDelegate(Activity activity, List<GetTrendArticleListResponse> articles) {
        this.activity = activity;
        this.articles = articles;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_hot_chat_article;
    }

    @Override
    public boolean isForViewType(GetTrendArticleListResponse item, int position) {
        // Claims every item regardless of position, so all rows of its list share this layout.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, GetTrendArticleListResponse article, int position) {
        // The rank comes only from the list position: the first row shows 1, and reordering the
        // list renumbers the rows.
        holder.setText(R.id.tv_rank, String.valueOf(position + 1));
        holder.setText(R.id.tv_title, article.getTitle());
        // The count goes into the count_comments format string, so its wording is set by the
        // string resource, not here.
        holder.setText(R.id.tv_comment_num, activity.getString(R.string.count_comments, "" + article.getCommentNum()));
    }
}
