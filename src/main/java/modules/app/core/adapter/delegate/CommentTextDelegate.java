package modules.app.core.adapter.delegate;

import android.content.Context;

/** The header of a comment block in an article's comments. */
public class CommentTextDelegate extends CommentImageDelegate {
    public CommentTextDelegate(Context context) {
        super(context);
    }
}
