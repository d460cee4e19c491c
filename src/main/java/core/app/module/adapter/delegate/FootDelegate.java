package core.app.module.adapter.delegate;

import android.app.Activity;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The "foot" row between a refresh's new articles and those read before: "read up to here, tap to refresh".
 */
public class FootDelegate<T extends ArticleNewPageListResponse> implements ItemViewDelegate<T> {
    public Activity activity;

    public FootDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_article_foot;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        return "foot".equals(item.getTypeBanner());
    }

    @Override
    public void convert(ViewHolder holder, T item, int position) {
    }
}
