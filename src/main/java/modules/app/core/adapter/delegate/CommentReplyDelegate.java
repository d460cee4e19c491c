package modules.app.core.adapter.delegate;

import android.app.Activity;

import com.sky.sea.callback.ICommentItemOnClick;

/** A comment row of an article's comments (no article title). */
public class CommentReplyDelegate extends CommentItemDelegate {
    public CommentReplyDelegate(Activity activity, ICommentItemOnClick listener) {
        super(activity, listener, false);
    }
}
