package modules.app.core.adapter.delegate;

import android.content.Context;

/** An empty row for a comment list's item of no known kind, before the ad rows' own kinds. */
public class CommentAdDelegate extends DefaultItemDelegate {
    public CommentAdDelegate(Context context) {
        super(context);
    }
}
