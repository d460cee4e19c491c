/*
 * Keeps a map of MAX interstitials keyed by ad position code. Each is created on its first load
 * with the position's placement id and its own Listener. playJuanBingAd shows a ready ad and
 * stores the page's DismissInterface. closed calls it when the ad is hidden or fails to show, then
 * reloads that same ad. destroy destroys every ad and empties the map, so the next loads rebuild
 * them.
 */
package com.belsavan.easyad.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.belsavan.ad.ADUtil;
import com.belsavan.ad.AdListPositionResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The interstitial videos the H5 pages ask for ("JuanBing"), one AppLovin MAX interstitial per ad position code,
 * loaded for the activity in front (ActivityLife keeps currentActivity). Playing one that is not ready closes at once,
 * so the page goes on, and starts a new load.
 */
public class VideoAdForWebUtil {
    private static VideoAdForWebUtil instance;

    public Activity currentActivity;
    /**
     * Entries stay until destroy, and a failed load leaves the ad in place for the next loadAd.
     */
    private final Map<String, MaxInterstitialAd> ads = new HashMap<>();
    private DismissInterface dismissInterface;

    public interface DismissInterface {
        void dismiss();
    }

    public interface JuanBingReadyListener {
        void JuanBingReady(boolean isJuanBingReady);
    }

    public static synchronized VideoAdForWebUtil getInstance() {
        if (instance == null) {
            instance = new VideoAdForWebUtil();
        }
        return instance;
    }

    public void loadJuanBingAd(String adCode) {
        MaxInterstitialAd ad = ads.get(adCode);
        if (ad == null) {
            AdListPositionResponse bean = ADUtil.getAdListPositionResponse(adCode);
            // Nothing is created without an activity, a configured position and a non-empty
            // placement id, so such a code never gets a map entry.
            if (currentActivity == null || bean == null || TextUtils.isEmpty(bean.getAdrespositionid())) {
                return;
            }
            ad = new MaxInterstitialAd(bean.getAdrespositionid(), currentActivity);
            ad.setListener(new Listener(ad));
            ads.put(adCode, ad);
        }
        ad.loadAd();
    }

    public void playJuanBingAd(String adCode, DismissInterface dismiss) {
        MaxInterstitialAd ad = ads.get(adCode);
        if (ad != null && ad.isReady()) {
            // Only one callback is kept, so showing another ad before the first closes replaces
            // it.
            dismissInterface = dismiss;
            ad.showAd(adCode);
            return;
        }
        loadJuanBingAd(adCode);
        if (dismiss != null) {
            dismiss.dismiss();
        }
    }

    public void isJuanBingReady(JuanBingReadyListener listener) {
        boolean ready = false;
        for (MaxInterstitialAd ad : ads.values()) {
            // True when any position's ad is ready, not one particular position's.
            ready |= ad.isReady();
        }
        listener.JuanBingReady(ready);
    }

    public void destroy() {
        for (MaxInterstitialAd ad : ads.values()) {
            ad.destroy();
        }
        ads.clear();
        dismissInterface = null;
        currentActivity = null;
    }

    private void closed(MaxInterstitialAd ad) {
        DismissInterface dismiss = dismissInterface;
        dismissInterface = null;
        if (dismiss != null) {
            dismiss.dismiss();
        }
        // Reloads the ad that just closed, so its position is ready for the next request.
        ad.loadAd();
    }

    /**
     * Bound to one ad, so closed reloads that ad and not the one shown last.
     */
    private final class Listener implements MaxAdListener {
        private final MaxInterstitialAd ad;

        Listener(MaxInterstitialAd ad) {
            this.ad = ad;
        }

        @Override
        public void onAdLoaded(MaxAd maxAd) {
        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {
        }

        @Override
        public void onAdHidden(MaxAd maxAd) {
            closed(ad);
        }

        @Override
        public void onAdClicked(MaxAd maxAd) {
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
            closed(ad);
        }
    }
}
