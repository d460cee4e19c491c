/*
 * Binds pinned articles: items with no typeBanner and istop "1". It shows the title alone in the
 * top layout and reads no pictures, comment count or style.
 */
package core.app.module.adapter.delegate;

import android.app.Activity;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * An article pinned on top of the list: its title under a "top picks" label.
 */
public class NewsDelegate<T extends ArticleNewPageListResponse> implements ItemViewDelegate<T> {
    public Activity activity;

    public NewsDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_article_top;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // ArticleDelegate and TitleDelegate refuse istop "1", so a pinned article is drawn here
        // whatever its showstyle.
        return item.getTypeBanner() == null && "1".equals(item.getIstop());
    }

    @Override
    public void convert(ViewHolder holder, T article, int position) {
        holder.setText(R.id.tv_title, article.getTitle());
    }
}
