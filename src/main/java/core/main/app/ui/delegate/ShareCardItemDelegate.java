/*
 * Claims rows whose show style is "2" and binds them like the base row, but lets up to three
 * pictures show.
 */
package core.main.app.ui.delegate;

import android.app.Activity;

import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;

import java.util.List;

/** The three-picture ("2") article row of the saved, history and hot lists. */
public class ShareCardItemDelegate<T extends ArticleNewPageListResponse> extends ShareItemDelegate<T> {

    public ShareCardItemDelegate(Activity activity, List<GetShareInfoResponse> shareInfos, boolean editMode) {
        super(activity, shareInfos, editMode);
    }

    @Override
    public int pictures() {
        // convert shows picture i only while i is below this and the article's picture count, so a
        // two-picture article shows two.
        return 3;
    }

    @Override
    public boolean isForViewType(T item, int position) {
        return "2".equals(item.getShowstyle());
    }
}
