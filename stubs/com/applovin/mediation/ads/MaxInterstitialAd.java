// Stand-in for AppLovin MAX: an interstitial. No ad network answers on this host, so it never becomes ready and every
// load ends in onAdLoadFailed.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdLoadFailed(adUnitId, NoFill.ERROR));
        }
    }

    public boolean isReady() {
        return false;
    }

    /** Showing an ad that is not ready does nothing, as in the SDK. */
    public void showAd(String placement) {
    }

    public void destroy() {
        listener = null;
    }
}
