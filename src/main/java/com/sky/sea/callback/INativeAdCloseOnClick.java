package com.sky.sea.callback;

import android.view.View;

/** The close button of a native ad row. */
public interface INativeAdCloseOnClick {
    void onItemNativeAdCloseListener(View view, int position, Object ad);
}
