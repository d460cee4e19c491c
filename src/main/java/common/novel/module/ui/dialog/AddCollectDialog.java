/*
 * Builds the share panel on the generic confirm layout, retitling its message and OK button with
 * the share string; cancel just dismisses, and OK fires the share-URL request for the novel id,
 * the only constructor argument kept.
 */
package common.novel.module.ui.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalvilia.util.ShareUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.pointsculture.finovel.R;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.GetNovelShareUrlReq;
import com.sky.novel.net.response.GetNovelShareUrlResp;

/** The book detail's share panel: sharing fetches the book's share text (getNovelShareUrl) and hands it to the system share sheet. */
public class AddCollectDialog extends BottomPopupView {
    private final String novelId;

    public AddCollectDialog(@NonNull Activity activity, String novelId, String chapterId, String paragraphId) {
        super(activity);
        this.novelId = novelId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_comment_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_confirm_message)).setText(R.string.share);
        ((TextView) findViewById(R.id.tv_confirm_ok)).setText(R.string.share);
        findViewById(R.id.tv_confirm_cancel).setOnClickListener(v -> dismiss());
        // Each OK tap sends its own request; the tap itself does not close the panel, a successful
        // reply does.
        findViewById(R.id.tv_confirm_ok).setOnClickListener(v -> PostEngine.request(new GetNovelShareUrlReq(novelId), getContext(),
                new RtReqCallBack<GetNovelShareUrlResp>() {
                    @Override
                    public void onSuccess(GetNovelShareUrlResp result) {
                        // The panel closes on any success, but the share sheet opens only when the
                        // reply carries a result; a null result closes it with nothing shared.
                        dismiss();
                        if (result != null) {
                            ShareUtils.shareText(getContext(), result.getShareContent(), getContext().getString(R.string.share));
                        }
                    }
                }));
    }
}
