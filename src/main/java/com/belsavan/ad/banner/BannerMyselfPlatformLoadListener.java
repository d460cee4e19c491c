package com.belsavan.ad.banner;

import android.view.View;

/**
 * The answer to a banner request of the app's own platform: the image to show, what a click does, or a failure.
 */
public interface BannerMyselfPlatformLoadListener {
    void click(View.OnClickListener clickListener);

    void loadADFail();

    void loadADSuccess(String path);
}
