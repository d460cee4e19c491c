/*
 * Keeps at most one Facebook native banner per ad position code in a map shared by the load
 * listener and the getter. getNativeads looks the code up through ADUtil and starts a load only
 * when the position is configured and no banner is waiting. The listener stores the banner under
 * that code once it arrives. getmFacebookNativeAds removes it, so the next getNativeads call loads
 * a fresh one.
 */
package com.belsavan.ad.banner;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.belsavan.ad.ADUtil;
import com.belsavan.ad.AdListPositionResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * One Facebook native banner per ad position: getNativeads loads it for the position's placement,
 * getmFacebookNativeAds hands it out once it has loaded.
 */
public class NativeBannerAdUtil {
    private static NativeBannerAdUtil instance;

    /**
     * Keyed by position code. An entry exists only from onAdLoaded until the banner is handed out,
     * so a code is absent while its load is still under way.
     */
    private final Map<String, NativeBannerAd> loaded = new HashMap<>();
    private int timeOut;

    public static synchronized NativeBannerAdUtil getInstance() {
        if (instance == null) {
            instance = new NativeBannerAdUtil();
        }
        return instance;
    }

    public void getNativeads(Context context, String positionCode) {
        AdListPositionResponse bean = ADUtil.getAdListPositionResponse(positionCode);
        // Returns without loading when the code has no configured position or a banner for it is
        // already waiting.
        if (bean == null || loaded.containsKey(positionCode)) {
            return;
        }
        NativeBannerAd ad = new NativeBannerAd(context, bean.getAdrespositionid());
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad a) {
            }

            @Override
            public void onError(Ad a, AdError adError) {
                // A failed banner is destroyed and never stored, so its code stays absent and the
                // next getNativeads call tries again.
                a.destroy();
            }

            @Override
            public void onAdLoaded(Ad a) {
                // Stores the outer NativeBannerAd under the position code the listener captured.
                loaded.put(positionCode, ad);
            }

            @Override
            public void onAdClicked(Ad a) {
            }

            @Override
            public void onLoggingImpression(Ad a) {
            }
        }).build());
    }

    /** The loaded banner of the position, handed out once; null when none has loaded. */
    public NativeBannerAd getmFacebookNativeAds(Context context, String positionCode) {
        return loaded.remove(positionCode);
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }
}
