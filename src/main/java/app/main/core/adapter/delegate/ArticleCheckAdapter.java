package app.main.core.adapter.delegate;

import android.app.Activity;

import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;

import java.util.List;

import core.main.app.ui.delegate.ShareBannerItemDelegate;

/** The saved list's large-picture article row, with its check box in edit mode. */
public class ArticleCheckAdapter<T extends ArticleNewPageListResponse> extends ShareBannerItemDelegate<T> {

    public ArticleCheckAdapter(Activity activity, List<GetShareInfoResponse> shareInfos, boolean editMode) {
        super(activity, shareInfos, editMode);
    }
}
