/*
 * Supplies style "2" and the three-picture layout; binding and the more menu come from
 * ArticleDelegate, whose loop fills all three slots from the item's first three pics.
 */
package core.app.module.adapter.delegate;

import android.app.Activity;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;

import java.util.List;

/**
 * An article row with three pictures under the title (style "2").
 */
public class SecondaryDelegate<T extends ArticleNewPageListResponse> extends ArticleDelegate<T> {

    public SecondaryDelegate(Activity activity, List<GetShareInfoResponse> shareInfos, boolean showMore, String complainUrl,
            String catalogId, boolean onCatalogList) {
        super(activity, shareInfos, showMore, complainUrl, catalogId, onCatalogList);
    }

    @Override
    public String style() {
        // Compared with the item's showstyle in ArticleDelegate.isForViewType.
        return "2";
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_article_three_pic;
    }
}
