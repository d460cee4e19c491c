/*
 * Binds title-only rows, meaning plain, unpinned items with showstyle "0". It shows the title and
 * comment count with no pictures and no more button.
 */
package core.app.module.adapter.delegate;

import android.app.Activity;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * An article row with its title alone (style "0").
 */
public class TitleDelegate<T extends ArticleNewPageListResponse> implements ItemViewDelegate<T> {
    public Activity activity;

    public TitleDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_article_title;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // Same filter as ArticleDelegate's, with style "0". This class does not extend
        // ArticleDelegate, so it needs no share, complaint or catalog data and has no menu.
        return item.getTypeBanner() == null && !"1".equals(item.getIstop()) && "0".equals(item.getShowstyle());
    }

    @Override
    public void convert(ViewHolder holder, T article, int position) {
        holder.setText(R.id.tv_title, article.getTitle());
        holder.setText(R.id.tv_comment_num, activity.getString(R.string.count_comments, "" + article.getCommentNum()));
    }
}
