/*
 * Supplies style "3" and the large-picture layout; binding, pictures and the more menu all come
 * from ArticleDelegate. Picture slots missing from this layout are skipped by its loop.
 */
package core.app.module.adapter.delegate;

import android.app.Activity;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;

import java.util.List;

/**
 * An article row with one large picture under the title (style "3").
 */
public class RecommendDelegate<T extends ArticleNewPageListResponse> extends ArticleDelegate<T> {

    public RecommendDelegate(Activity activity, List<GetShareInfoResponse> shareInfos, boolean showMore, String complainUrl,
            String catalogId, boolean onCatalogList) {
        super(activity, shareInfos, showMore, complainUrl, catalogId, onCatalogList);
    }

    @Override
    public String style() {
        // Compared with the item's showstyle in ArticleDelegate.isForViewType.
        return "3";
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_article_big_pic;
    }
}
