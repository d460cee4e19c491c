package app.main.base.utils.state;

import android.content.Context;
import android.view.View;

import common.app.core.util.view.AppConfigKeys;

/** The page state view under the name these screens use. */
public class PageStateView extends AppConfigKeys {

    public PageStateView(Context context, View.OnClickListener retryListener) {
        super(context, retryListener);
    }
}
