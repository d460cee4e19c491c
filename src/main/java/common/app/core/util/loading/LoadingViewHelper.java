package common.app.core.util.loading;

import android.content.Context;
import android.view.View;

import common.app.core.util.view.AppConfigKeys;

/** The page state view under the name these screens use. */
public class LoadingViewHelper extends AppConfigKeys {

    public LoadingViewHelper(Context context, View.OnClickListener retryListener) {
        super(context, retryListener);
    }
}
