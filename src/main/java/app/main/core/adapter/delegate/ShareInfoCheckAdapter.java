package app.main.core.adapter.delegate;

import android.app.Activity;

import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;

import java.util.List;

import core.main.app.ui.delegate.ShareItemDelegate;

/** The saved list's no picture or one article row, with its check box in edit mode. */
public class ShareInfoCheckAdapter<T extends ArticleNewPageListResponse> extends ShareItemDelegate<T> {

    public ShareInfoCheckAdapter(Activity activity, List<GetShareInfoResponse> shareInfos, boolean editMode) {
        super(activity, shareInfos, editMode);
    }
}
