/*
 * A bottom popup on the same comment-menu layout, with the delete view relabelled as a complaint.
 * A tap dismisses the popup. When RemoteConfig has the report-page entry, it then opens
 * TaskContreActivity on that entry's link with language, comment id, type and module query values
 * added. The close view only dismisses.
 */
package modules.app.core.util.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.pointsculture.finovel.R;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.net.response.ArticleCommentResponse;

import appcore.shared.core.utils.locale.LanguageUtils;
import common.app.core.util.RemoteConfig;

/** The menu of another's comment: report it on the report page (the server's "app_h5_article_report_page"). */
public class SubReplyDialog extends BottomPopupView {
    public Activity activity;
    public ArticleCommentResponse comment;

    public SubReplyDialog(@NonNull Activity activity, ArticleCommentResponse comment) {
        super(activity);
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sky_comment_menu;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tv_delete)).setText(R.string.article_complain);
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            dismiss();
            // With no config entry the tap only dismisses. The values are concatenated straight
            // onto the link, so the stored link must already end where a query can go on, and the
            // built URL ends in '&'.
            if (RemoteConfig.getConfig("app_h5_article_report_page") != null) {
                activity.startActivity(TaskContreActivity.buildIntent(activity, RemoteConfig.getConfig("app_h5_article_report_page").getLinkurl()
                        + "lancode=" + LanguageUtils.getLanguageCode() + "&aid=" + comment.getCommendId() + "&type=2&module=comment&"));
            }
        });
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
