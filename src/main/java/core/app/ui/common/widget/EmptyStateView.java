package core.app.ui.common.widget;

import android.content.Context;
import android.view.View;

import common.app.core.util.view.AppConfigKeys;

/** The page state view under the name these screens use. */
public class EmptyStateView extends AppConfigKeys {

    public EmptyStateView(Context context, View.OnClickListener retryListener) {
        super(context, retryListener);
    }
}
