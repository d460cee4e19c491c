package com.app.main.util.view;

import android.content.Context;
import android.view.View;

import common.app.core.util.view.AppConfigKeys;

/** The page state view under the name these screens use. */
public class StateView extends AppConfigKeys {

    public StateView(Context context, View.OnClickListener retryListener) {
        super(context, retryListener);
    }
}
