package com.core.base.util;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.core.base.page.PageKeys;
import com.sky.sea.net.response.AdListPositionResponse;

/**
 * One interstitial ad of a configured position, shown before the Me tab opens a page: showAd records the page's
 * key in {@link PageKeys#ACTION}, and the listener's dismiss opens it once the ad is closed, or at once when no ad
 * is ready.
 */
public class AdLoader implements MaxAdListener {
    public interface Listener {
        void dismiss();
    }

    public MaxInterstitialAd ad;
    public boolean reload;
    public Listener listener;

    public AdLoader(Activity activity, AdListPositionResponse position, boolean reload, Listener listener) {
        this.reload = reload;
        this.listener = listener;
        if (position != null && !TextUtils.isEmpty(position.getAdrespositionid())) {
            ad = new MaxInterstitialAd(position.getAdrespositionid(), activity);
            ad.setListener(this);
        }
    }

    public void loadAd() {
        if (ad != null) {
            ad.loadAd();
        }
    }

    public void showAd(String action) {
        PageKeys.ACTION = action;
        if (ad != null && ad.isReady()) {
            ad.showAd(action);
        } else {
            loadAd();
            listener.dismiss();
        }
    }

    private void closed() {
        listener.dismiss();
        if (reload) {
            loadAd();
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        closed();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        closed();
    }
}
