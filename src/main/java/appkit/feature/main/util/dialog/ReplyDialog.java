package appkit.feature.main.util.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.pointsculture.finovel.R;
import com.sky.sea.callback.ICommentItemDialogOnClick;
import com.sky.sea.net.response.ArticleCommentResponse;

/** A box for replying to one comment; send hands the text to the listener. */
public class ReplyDialog extends BottomPopupView {
    public ICommentItemDialogOnClick listener;
    public ArticleCommentResponse comment;
    public int position;

    public ReplyDialog(@NonNull Context context, ICommentItemDialogOnClick listener, ArticleCommentResponse comment,
                       int position) {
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
        super.onCreate();
        final EditText input = findViewById(R.id.et_message_dia);
        findViewById(R.id.tv_send_message_dia).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentDialogClickListener(v, position, comment, input.getText().toString());
            }
        });
    }
}
