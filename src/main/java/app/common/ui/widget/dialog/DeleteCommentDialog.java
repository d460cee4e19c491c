/*
 * A centered popup that asks before deleting one of the user's book comments. onCreate relabels
 * the shared confirm layout, and cancel just closes the popup. The delete button posts a
 * deleteBookComment request carrying the user id, the novel id and the comment id. On the server's
 * success the popup closes, a toast confirms the delete, and the listener is told.
 */
package app.common.ui.widget.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalvilia.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;

import app.core.net.account.UserAccount;
import app.core.net.base.BaseRequest;

/** Asks before deleting the user's own book comment; once the server has deleted it, tells the listener. */
public class DeleteCommentDialog extends CenterPopupView {
    public interface OnDeleteListener {
        void onDeleted();
    }

    private final String novelId;
    private final String commendId;
    private final OnDeleteListener listener;

    public DeleteCommentDialog(@NonNull Activity activity, String novelId, String commendId, OnDeleteListener listener) {
        super(activity);
        this.novelId = novelId;
        this.commendId = commendId;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_comment_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_confirm_message)).setText(R.string.sure_delete_comment);
        ((TextView) findViewById(R.id.tv_confirm_ok)).setText(R.string.delete);
        findViewById(R.id.tv_confirm_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm_ok).setOnClickListener(v -> PostEngine.request(
                new CommentRequest("deleteBookComment", novelId, commendId), getContext(), new RtReqCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        dismiss();
                        ToastUtils.show(getContext(), R.string.delete_success);
                        // The listener is called without a null check, so the one given to the
                        // constructor must be non-null.
                        listener.onDeleted();
                    }
                }));
    }

    /** A request about one book comment of the user's. */
    static class CommentRequest extends BaseRequest {
        /**
         * The id is read when the request object is built, so it is the id of the user signed in
         * at the moment of the tap.
         */
        String userId = UserAccount.getUserId();
        String novelId;
        String commendId;

        CommentRequest(String method, String novelId, String commendId) {
            // The method name picks the server call, and "1.0" is the version handed to
            // BaseRequest. This dialog uses only deleteBookComment.
            super(method, "1.0");
            this.novelId = novelId;
            this.commendId = commendId;
        }
    }
}
