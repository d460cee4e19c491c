package modules.app.core.util.dialog;

import android.app.Activity;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.pointsculture.finovel.R;
import com.sky.sea.callback.ICommentItemDialogOnClick;
import com.sky.sea.net.response.ArticleCommentResponse;

/** The reply box under a comment: its send button hands the text to the listener, which closes the box when sent. */
public class ReplyDialog extends BottomPopupView {
    public ICommentItemDialogOnClick listener;
    public ArticleCommentResponse comment;
    public int position;

    public ReplyDialog(@NonNull Activity activity, ICommentItemDialogOnClick listener, ArticleCommentResponse comment, int position) {
        super(activity);
        this.listener = listener;
        this.comment = comment;
        this.position = position;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sky_reply;
    }

    @Override
    protected void onCreate() {
        final EditText input = findViewById(R.id.et_comment_content);
        input.setHint("@" + comment.getCommendNickName());
        findViewById(R.id.tv_send_message_dia).setOnClickListener(v ->
                listener.onCommentDialogClickListener(v, position, comment, input.getText().toString()));
    }
}
