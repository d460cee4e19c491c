package com.belsavan.ad.fb;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.belsavan.ad.AdListPositionResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps Facebook native ads for one list position: getNativeads loads up to numberOfAds of them for the position's
 * placement, and getmFacebookNativeAds hands out those that loaded.
 */
public class FacebookNativeAdsUtil {
    private final List<NativeAd> loaded = new ArrayList<>();
    private int timeOut;
    private int numberOfAds = 1;

    public void getNativeads(Context context, AdListPositionResponse bean) {
        for (int i = loaded.size(); i < numberOfAds; i++) {
            NativeAd nativeAd = new NativeAd(context, bean.getAdrespositionid());
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    ad.destroy();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    loaded.add(nativeAd);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            }).build());
        }
    }

    /** The loaded ads; with {@code take} they are handed out and the next call loads new ones. */
    public List<NativeAd> getmFacebookNativeAds(boolean take, Context context) {
        List<NativeAd> ads = new ArrayList<>(loaded);
        if (take) {
            loaded.clear();
        }
        return ads;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setNumberOfAds(int numberOfAds) {
        this.numberOfAds = numberOfAds;
    }
}
