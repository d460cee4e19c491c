package app.main.core.adapter.delegate;

import android.app.Activity;

import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;

import java.util.List;

import core.main.app.ui.delegate.ShareCardItemDelegate;

/** The saved list's three-picture article row, with its check box in edit mode. */
public class FavoriteCheckAdapter<T extends ArticleNewPageListResponse> extends ShareCardItemDelegate<T> {

    public FavoriteCheckAdapter(Activity activity, List<GetShareInfoResponse> shareInfos, boolean editMode) {
        super(activity, shareInfos, editMode);
    }
}
