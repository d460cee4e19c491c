/*
 * Claims rows whose show style is "3" and binds them with the base row's layout and convert;
 * pictures() is not overridden, so at most one picture shows.
 */
package core.main.app.ui.delegate;

import android.app.Activity;

import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;

import java.util.List;

/** The large-picture ("3") article row of the saved, history and hot lists. */
public class ShareBannerItemDelegate<T extends ArticleNewPageListResponse> extends ShareItemDelegate<T> {

    public ShareBannerItemDelegate(Activity activity, List<GetShareInfoResponse> shareInfos, boolean editMode) {
        super(activity, shareInfos, editMode);
    }

    @Override
    public boolean isForViewType(T item, int position) {
        // Calling equals on the literal keeps a null style from throwing.
        return "3".equals(item.getShowstyle());
    }
}
