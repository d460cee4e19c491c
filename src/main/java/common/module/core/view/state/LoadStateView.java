package common.module.core.view.state;

import android.content.Context;
import android.view.View;

import common.app.core.util.view.AppConfigKeys;

/** The page state view under the name these screens use. */
public class LoadStateView extends AppConfigKeys {

    public LoadStateView(Context context, View.OnClickListener retryListener) {
        super(context, retryListener);
    }
}
