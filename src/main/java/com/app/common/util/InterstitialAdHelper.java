package com.app.common.util;

import android.app.Activity;

import com.sky.sea.net.response.AdListPositionResponse;

/**
 * The reader's interstitial position. The ad module has no interstitial network for these screens, so it
 * is never ready and showing reports that nothing was shown.
 */
public class InterstitialAdHelper {
    public interface OnShowListener {
        void onResult(boolean isSuccess);
    }

    public interface ReadyListener {
        void onReady(boolean isReady);
    }

    public InterstitialAdHelper(Activity activity, AdListPositionResponse position, boolean preload, Object listener) {
    }

    public void load() {
    }

    public void reload(String code) {
    }

    public void show() {
    }

    public void show(OnShowListener listener) {
        listener.onResult(false);
    }

    public void checkReady(ReadyListener listener) {
        listener.onReady(false);
    }

    public void showAd(String code) {
    }
}
