/*
 * A bottom popup on the comment-menu layout that keeps the listener, comment and list position
 * given to its constructor. A tap on the delete view dismisses the popup first and then calls the
 * listener with the tapped view, that position and the comment. The close view only dismisses.
 */
package modules.app.core.util.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.pointsculture.finovel.R;
import com.sky.sea.callback.ICommentItemDialogOnClick;
import com.sky.sea.net.response.ArticleCommentResponse;

/** The menu of one's own comment: delete (told to the listener with the comment and its row) or cancel. */
public class CommentMenuDialog extends BottomPopupView {
    public ICommentItemDialogOnClick listener;
    public ArticleCommentResponse comment;
    public int position;

    public CommentMenuDialog(@NonNull Context context, ICommentItemDialogOnClick listener, ArticleCommentResponse comment, int position) {
        super(context);
        this.listener = listener;
        this.comment = comment;
        this.position = position;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sky_comment_menu;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            dismiss();
            // The listener is used without a null check, so it must be set before the popup is
            // shown.
            listener.onCommentDialogClickListener(v, position, comment);
        });
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
