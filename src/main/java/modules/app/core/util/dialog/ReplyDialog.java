/*
 * A bottom popup with a text field and a send view for replying to one comment. onCreate puts '@'
 * and the comment's nickname in the field as a hint. It wires the send view to hand the view,
 * position, comment and current text to the listener.
 */
package modules.app.core.util.dialog;

import android.content.Context;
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

    public ReplyDialog(@NonNull Context context, ICommentItemDialogOnClick listener, ArticleCommentResponse comment, int position) {
        super(context);
        this.listener = listener;
        this.comment = comment;
        this.position = position;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_reply_comment;
    }

    @Override
    protected void onCreate() {
        final EditText input = findViewById(R.id.et_message_dia);
        input.setHint("@" + comment.getCommendNickName());
        // Nothing here dismisses the popup, and the text is passed on exactly as typed, even when
        // it is empty.
        findViewById(R.id.tv_send_message_dia).setOnClickListener(v ->
                listener.onCommentDialogClickListener(v, position, comment, input.getText().toString()));
    }
}
