/*
 * Renders the single "hot" row as a vertical stack of title views built from hotList, one per hot
 * article. isForViewType takes the row only while show is true; otherwise this delegate declines
 * "hot" items. A tap on a title first reports HOT with that article to the listener, then opens
 * the article through ArticleRouter by its id.
 */
package core.app.module.adapter.delegate;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.RecommendNewsListResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import common.app.core.listener.BackDataListener;
import common.app.core.util.ArticleRouter;

/**
 * The hot block ("hot" row) of a catalog's list: the hot articles' titles, each opening its article.
 */
public class HotListDelegate implements ItemViewDelegate<ArticleNewPageListResponse> {
    /** The listener's code for a tap on a hot article. */
    public static final int HOT = 34967;

    public boolean show;
    public Activity activity;
    public BackDataListener listener;
    /**
     * Read on every convert, so rebinding the row after the list changes shows the new titles. An
     * empty list gives an empty block.
     */
    public List<RecommendNewsListResponse> hotList;

    public HotListDelegate(boolean show, Activity activity, BackDataListener listener, List<RecommendNewsListResponse> hotList) {
        this.show = show;
        this.activity = activity;
        this.listener = listener;
        this.hotList = hotList;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_article_hot_list;
    }

    @Override
    public boolean isForViewType(ArticleNewPageListResponse item, int position) {
        return show && "hot".equals(item.getTypeBanner());
    }

    @Override
    public void convert(ViewHolder holder, ArticleNewPageListResponse item, int position) {
        LinearLayout list = holder.getView(R.id.ll_hot_list);
        // The holder is recycled, so the previous bind's title views are removed first; without
        // this step, titles would pile up on each bind.
        list.removeAllViews();
        for (final RecommendNewsListResponse hot : hotList) {
            TextView title = (TextView) View.inflate(activity, R.layout.item_hot_title, null);
            title.setText(hot.getTitle());
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so listener must be set before any title is
                    // tapped.
                    listener.onBackData(HOT, hot);
                    ArticleRouter.openArticle(activity, hot.getArticleid());
                }
            });
            list.addView(title);
        }
    }
}
