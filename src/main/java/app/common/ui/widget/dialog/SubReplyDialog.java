package app.common.ui.widget.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalvilia.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.sea.net.response.ArticleCommentResponse;

/** Asks before reporting another user's book comment, then reports it (reportBookComment). */
public class SubReplyDialog extends CenterPopupView {
    private final ArticleCommentResponse comment;

    public SubReplyDialog(@NonNull Activity activity, ArticleCommentResponse comment) {
        super(activity);
        this.comment = comment;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_comment_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_confirm_message)).setText(R.string.report_this_content);
        ((TextView) findViewById(R.id.tv_confirm_ok)).setText(R.string.complaint);
        findViewById(R.id.tv_confirm_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm_ok).setOnClickListener(v -> PostEngine.request(
                new DeleteCommentDialog.CommentRequest("reportBookComment", "", comment.getCommendId()), getContext(),
                new RtReqCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        dismiss();
                        ToastUtils.show(getContext(), R.string.complain_success);
                    }
                }));
    }
}
