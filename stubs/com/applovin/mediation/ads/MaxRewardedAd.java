// Stand-in for AppLovin MAX: a rewarded video. No ad network answers on this host, so it never becomes ready and
// every load ends in onAdLoadFailed; with nothing to show, no reward is ever granted. Tests may make a video ready
// that closes without a reward (AdTesting).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxRewardedAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdLoadFailed(adUnitId, NoFill.ERROR));
        }
    }

    /** Tests only (AdTesting): a video is ready, and when shown it is closed without a reward. */
    static boolean closesUnrewarded;

    public boolean isReady() {
        return closesUnrewarded;
    }

    /** Showing an ad that is not ready does nothing, as in the SDK. */
    public void showAd(String placement) {
        MaxRewardedAdListener l = listener;
        if (closesUnrewarded && l != null) {
            MaxAd ad = new MaxAd() {
                public String getAdUnitId() {
                    return adUnitId;
                }

                public String getNetworkName() {
                    return "stand-in";
                }

                public String getNetworkPlacement() {
                    return placement;
                }

                public String getPlacement() {
                    return placement;
                }

                public double getRevenue() {
                    return 0;
                }
            };
            new Handler(Looper.getMainLooper()).post(() -> {
                l.onAdDisplayed(ad);
                l.onAdHidden(ad);
            });
        }
    }

    public void destroy() {
        listener = null;
        synchronized (MaxRewardedAd.class) {
            INSTANCES.remove(adUnitId);
        }
    }
}
