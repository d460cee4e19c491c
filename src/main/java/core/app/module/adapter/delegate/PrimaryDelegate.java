/*
 * Supplies style "1" and the one-picture layout; binding, pictures and the more menu all come from
 * ArticleDelegate. Picture slots missing from this layout are skipped by its loop.
 */
package core.app.module.adapter.delegate;

import android.app.Activity;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;

import java.util.List;

/**
 * An article row with one picture beside the title (style "1").
 */
public class PrimaryDelegate<T extends ArticleNewPageListResponse> extends ArticleDelegate<T> {

    public PrimaryDelegate(Activity activity, List<GetShareInfoResponse> shareInfos, boolean showMore, String complainUrl,
            String catalogId, boolean onCatalogList) {
        super(activity, shareInfos, showMore, complainUrl, catalogId, onCatalogList);
    }

    @Override
    public String style() {
        // Compared with the item's showstyle in ArticleDelegate.isForViewType.
        return "1";
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_article_one_pic;
    }
}
