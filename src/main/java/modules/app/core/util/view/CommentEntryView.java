package modules.app.core.util.view;

import android.content.Context;
import android.view.View;

import common.app.core.util.view.AppConfigKeys;

/** The page state view under the name these screens use. */
public class CommentEntryView extends AppConfigKeys {

    public CommentEntryView(Context context, View.OnClickListener retryListener) {
        super(context, retryListener);
    }
}
