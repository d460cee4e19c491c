package com.sky.sea.callback;

import android.view.View;

/** The close button of a native banner ad row. */
public interface INativeBannerAdCloseOnClick {
    void onItemNativeBannerAdCloseListener(View view, int position, Object ad);
}
