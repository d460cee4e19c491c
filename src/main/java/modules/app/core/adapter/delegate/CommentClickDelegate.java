package modules.app.core.adapter.delegate;

import android.app.Activity;

import com.sky.sea.callback.ICommentItemOnClick;

/** The "all comments" footer under an article's hot comments; a tap goes to the listener. */
public class CommentClickDelegate extends CommentHolderDelegate {
    public CommentClickDelegate(Activity activity, ICommentItemOnClick listener) {
        super(activity, listener);
    }
}
