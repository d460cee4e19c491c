package com.sky.sea.callback;

import com.sky.sea.net.response.GetMyPageMenuItemBean;

/** A tap on the Me tab's interstitial: the menu entry it leads to. */
public interface InterstitialAdOnClick {
    void onAdClick(String key, GetMyPageMenuItemBean item);
}
