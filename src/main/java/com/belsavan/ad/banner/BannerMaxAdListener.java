/*
 * Receives AppLovin MAX callbacks for one banner attempt, keeping the position code, entry,
 * first-attempt flag and index that BannerADUtil passed in. A load failure posts a
 * LoadNextAdRunnable to the activity's UI thread, which hands these values back to loadNextAd so
 * the next entry is tried. A successful load posts an empty task, and the remaining callbacks do
 * nothing.
 */
package com.belsavan.ad.banner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.belsavan.ad.AdListPositionResponse;

public class BannerMaxAdListener implements MaxAdViewAdListener {
    public final String positionCode;
    public final AdListPositionResponse response;
    public final boolean isFirst;
    public final int index;
    public final BannerADUtil bannerUtil;

    public BannerMaxAdListener(BannerADUtil bannerUtil, String positionCode, AdListPositionResponse bean, boolean isFirst, int indexposition) {
        this.bannerUtil = bannerUtil;
        this.positionCode = positionCode;
        response = bean;
        this.isFirst = isFirst;
        index = indexposition;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (bannerUtil.mContext != null && !bannerUtil.mContext.isFinishing()) {
            bannerUtil.mContext.runOnUiThread(() -> {
            });
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A missing or finishing activity ends the fallback chain, since nothing is posted.
        if (bannerUtil.mContext != null && !bannerUtil.mContext.isFinishing()) {
            bannerUtil.mContext.runOnUiThread(new LoadNextAdRunnable(this));
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
}
