package app.core.module.adapter.article;

import android.app.Activity;

import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;

import java.util.List;

import core.main.app.ui.delegate.ShareItemDelegate;

/** The hot list's article row: every row of the list, in the one-picture form, with the share channels. */
public class ArticleListAdapter extends ShareItemDelegate<ArticleNewPageListResponse> {

    public ArticleListAdapter(Activity activity, List<GetShareInfoResponse> shareInfos) {
        super(activity, shareInfos, false);
    }

    @Override
    public boolean isForViewType(ArticleNewPageListResponse item, int position) {
        return true;
    }
}
