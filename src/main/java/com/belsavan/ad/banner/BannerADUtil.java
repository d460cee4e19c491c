/*
 * Shows a banner ad in a given LinearLayout by trying a position's config entries in turn.
 * initBannerAd stores the entry and loads it at index 0 with isFirst set. When a load fails,
 * loadNextAd picks the next item entry; it loads that entry while its position code matches the
 * request and otherwise empties the layout. Resource id "2" uses a Facebook AdView, and "6" uses
 * the app's own platform through listeners held by ADManage. "10" uses an AppLovin MAX view whose
 * failures come back through BannerMaxAdListener and LoadNextAdRunnable on the UI thread.
 * onDestroy releases the views and drops the layout.
 */
package com.belsavan.ad.banner;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.belsavan.ad.ADManage;
import com.belsavan.ad.AdListPositionResponse;
import com.belsavan.ad.utils.ScreenUtils;
import com.jalvilia.widget.ResizableImageView;
import com.belsavan.easyad.R;

public class BannerADUtil {

    /**
     * A constant String, so it can serve as a switch case label below.
     */
    final private String applovinMaxString = "10";
    /**
     * Also read by BannerMaxAdListener to check the activity and post to its UI thread.
     */
    Activity mContext;
    LinearLayout ll_ad_view;
    private String mFyberPlacementId;
    /**
     * Set by initBannerAd and read by loadNextAd to find the item entries to fall back on.
     */
    private AdListPositionResponse mAdListPositionResponse;
    private AdView adViewFacebook;
    MaxAdView maxAdView;

    public BannerADUtil(Activity mContext, LinearLayout ll_ad_view) {
        this.mContext = mContext;
        this.ll_ad_view = ll_ad_view;
    }

    /**
     * isFirst true means the failed attempt was the main entry, so the next one is item
     * indexposition; false means it was item indexposition, so the next is indexposition + 1.
     * Example with two items: the main entry fails, so item 0 loads; item 0 fails, so item 1
     * loads; item 1 fails, 2 is not below the size, and the slot is cleared.
     */
    final void loadNextAd(final String positionCode, AdListPositionResponse bean, final boolean isFirst, int indexposition) {
        if (mAdListPositionResponse != null && mAdListPositionResponse.getItem() != null) {
            if ((isFirst && mAdListPositionResponse.getItem().size() <= indexposition) || (!isFirst && mAdListPositionResponse.getItem().size() <= indexposition + 1)) {
                ll_ad_view.removeAllViews();
                ll_ad_view.setPadding(0, 0, 0, 0);
                return;
            }
            // Continues only while the next item has the same position code as the request;
            // otherwise the slot is cleared.
            int next = isFirst ? indexposition : indexposition + 1;
            String code = mAdListPositionResponse.getItem().get(next).getAdpositioncode();
            if (code.equals(positionCode)) {
                loadBannerAd(positionCode, mAdListPositionResponse.getItem().get(next), false, next);
            } else {
                ll_ad_view.removeAllViews();
                ll_ad_view.setPadding(0, 0, 0, 0);
            }
        } else {
            ll_ad_view.removeAllViews();
            ll_ad_view.setPadding(0, 0, 0, 0);
        }
    }

    public void initBannerAd(String positionCode, final AdListPositionResponse bean) {
        mAdListPositionResponse = bean;
        try {
            loadBannerAd(positionCode, bean, true, 0);
        } catch (Exception e) {
        }
    }

    /**
     * A null entry or position code returns with the layout untouched.
     */
    public void loadBannerAd(final String positionCode, final AdListPositionResponse bean, final boolean isFirst, final int indexposition) {
        if (bean == null) {
            return;
        }
        if (positionCode == null) {
            return;
        }
        try {
            // Each attempt clears the layout and builds a full-width, 50dp placeholder image (-1
            // is MATCH_PARENT) that is shown while the ad loads.
            ll_ad_view.removeAllViews();
            final ResizableImageView view = new ResizableImageView(mContext);
            view.setImageResource(R.drawable.ad_loading);
            view.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenUtils.dip2px(mContext, 50f)));
            // A null resource id throws from the string switch; the exception is caught below,
            // leaving the layout already cleared.
            switch (bean.getAdresourceid()) {
                case "1":
                case "3":
                case "4":
                case "5":
                    // These ids leave the cleared slot empty and, unlike a failed load, do not
                    // move on to the next entry.
                    break;
                case "2":// Facebook
                    // The previous Facebook view is destroyed before a new one replaces it.
                    if (adViewFacebook != null)
                        adViewFacebook.destroy();
                    adViewFacebook = new AdView(mContext, bean.getAdrespositionid(), AdSize.BANNER_HEIGHT_50);
                    ll_ad_view.addView(view);
                    ll_ad_view.setPadding(0, 15, 0, 15);
                    // Set a listener to get notified on changes or when the user interact with the ad.
                    adViewFacebook.loadAd(adViewFacebook.buildLoadAdConfig()
                            .withAdListener(new AdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Continues the fallback from this attempt's index.
                                    loadNextAd(positionCode, bean, isFirst, indexposition);
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // The placeholder is swapped for the loaded Facebook view.
                                    ll_ad_view.removeAllViews();
                                    ll_ad_view.addView(adViewFacebook);
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                }
                            }).build());
                    break;
                case applovinMaxString:// Applovin MAX
                    ll_ad_view.addView(view);
                    ll_ad_view.setPadding(0, 15, 0, 15);
                    if (maxAdView != null)
                        maxAdView.destroy();
                    // Built with the application context after any previous MAX view has been
                    // destroyed.
                    maxAdView = new MaxAdView(bean.getAdrespositionid(), mContext.getApplicationContext());
                    maxAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 50f)));
                    ll_ad_view.addView(maxAdView);
                    // The listener keeps this attempt's position, entry, flag and index so that a
                    // failure can resume the fallback.
                    maxAdView.setListener(new BannerMaxAdListener(this, positionCode, bean, isFirst, indexposition));
                    maxAdView.loadAd();
                    break;
                case "6":// 我方平台
                    ll_ad_view.addView(view);
                    ll_ad_view.setPadding(0, 15, 0, 15);
                    // Without a request listener registered on ADManage this source cannot load,
                    // so the next entry is tried at once.
                    if (ADManage.getInstance().getBannerMyselfPlatformRequestListener() != null) {
                        // The load listener is registered before the request is issued, so its
                        // callbacks have a receiver.
                        ADManage.getInstance().setBannerMyselfPlatformLoadListener(new BannerMyselfPlatformLoadListener() {
                            @Override
                            public void click(View.OnClickListener clickListener) {
                                if (clickListener != null) {
                                    view.setOnClickListener(clickListener);
                                }
                            }

                            @Override
                            public void loadADFail() {
                                loadNextAd(positionCode, bean, isFirst, indexposition);
                            }

                            @Override
                            public void loadADSuccess(String path) {
                                // Glide shows ad_loading while fetching and when the fetch fails.
                                Glide.with(mContext).load(path)
                                        .fitCenter().
                                        error(R.drawable.ad_loading).
                                        placeholder(R.drawable.ad_loading).
                                        into(view);
                            }
                        });
                        ADManage.getInstance().getBannerMyselfPlatformRequestListener().request("");
                    } else {
                        loadNextAd(positionCode, bean, isFirst, indexposition);
                    }
                    break;
                default:
                    // Unknown ids empty the slot without trying the next entry.
                    ll_ad_view.removeAllViews();
                    ll_ad_view.setPadding(0, 0, 0, 0);
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Also drops the layout reference, so it belongs after the last load on this instance.
     */
    public void onDestroy() {
        if (adViewFacebook != null)
            adViewFacebook.destroy();
        if (maxAdView != null) {
            maxAdView.destroy();
            maxAdView.removeAllViews();
            maxAdView = null;
        }
        if (ll_ad_view != null) {
            ll_ad_view.removeAllViews();
            ll_ad_view = null;
        }
    }

    /**
     * Only affects the MAX view; with no MAX banner loaded it does nothing.
     */
    public void setAutoRefreshEnabled(boolean enabled) {
        if (maxAdView != null) {
            if (enabled) {
                maxAdView.startAutoRefresh();
            } else {
                maxAdView.stopAutoRefresh();
            }
        }
    }
}
