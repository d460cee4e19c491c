/*
 * A ShareInfoDelegate variant that differs only in its style key "2" and its three-picture item
 * layout. The constructor hands the activity, list and showMore flag to the superclass unchanged.
 */
package app.main.core.adapter.delegate;

import android.app.Activity;

import com.pointsculture.finovel.R;
import com.sky.sea.net.response.GetShareInfoResponse;

import java.util.List;

/** A recommended article in the picture style "2" (three pictures). */
public class ShareInfoListDelegate extends ShareInfoDelegate {
    public ShareInfoListDelegate(Activity activity, List<GetShareInfoResponse> shareInfos, boolean showMore) {
        super(activity, shareInfos, showMore);
    }

    @Override
    public String style() {
        return "2";
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_article_three_pic;
    }
}
