package common.business.base.adapter.delegate;

import android.app.Activity;

import com.sky.sea.net.response.GetShareInfoResponse;

import java.util.List;

import app.core.module.adapter.article.ArticleListAdapter;

/** The hot-article screen's row: the hot list's article row. */
public class ShareInfoAdapter extends ArticleListAdapter {

    public ShareInfoAdapter(Activity activity, List<GetShareInfoResponse> shareInfos) {
        super(activity, shareInfos);
    }
}
