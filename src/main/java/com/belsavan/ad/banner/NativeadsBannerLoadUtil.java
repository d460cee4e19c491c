/*
 * Collects native banner ads for a named position from its config entry and item entries.
 * initNativeAd starts loading for the main entry and for each item with a non-empty resource id.
 * getNativeAdData reads back whatever the source helpers hold, in the same order. Resource id "2"
 * goes to NativeBannerAdUtil keyed by position code and "6" to the AdProper banner helper; other
 * ids add nothing. One lazily created instance is shared, and the two timeout setters forward to
 * those two helpers.
 */
package com.belsavan.ad.banner;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.NativeBannerAd;
import com.belsavan.ad.ADManage;
import com.belsavan.ad.ADUtil;
import com.belsavan.ad.AdListPositionResponse;

import java.util.ArrayList;
import java.util.List;

public class NativeadsBannerLoadUtil {

    private static NativeadsBannerLoadUtil mNativeadsUtil;
    public NativeadsBannerLoadUtil() {

    }

    /**
     * 获取广告返回集合
     */
    private List getAdData(Context mContext, AdListPositionResponse bean) {
        // Handles only "2" and "6"; the id must be non-null, which callers ensure with their empty
        // checks.
        List nativeAds = new ArrayList();
        if (bean.getAdresourceid().equals("2")) {
            nativeAds.addAll(getFaceBookAds(mContext, bean));
        } else if (bean.getAdresourceid().equals("6")) {
            nativeAds.addAll(getAdproperAds(mContext));
        }
        return nativeAds;
    }

    /**
     * AdProper广告返回集合
     */
    private List getAdproperAds(Context mContext) {
        List nativeAds = new ArrayList();
        nativeAds.addAll(NativeadsBannerAdproperUtil.getInstance().getNativeAds(true, mContext));
        return nativeAds;
    }

    /**
     * Facebook广告返回集合
     */
    private List getFaceBookAds(Context mContext, AdListPositionResponse bean) {
        List nativeAds = new ArrayList();
        // The helper returns a single ad or null, so each "2" entry adds at most one ad.
        NativeBannerAd nativeBannerAd = NativeBannerAdUtil.getInstance().getmFacebookNativeAds(mContext, bean.getAdpositioncode());
        if (nativeBannerAd != null)
            nativeAds.add(nativeBannerAd);
        return nativeAds;
    }

    public static NativeadsBannerLoadUtil getInstance() {
        // Rechecked inside the class lock so that threads passing the first check together create
        // one instance.
        if (mNativeadsUtil == null) {
            synchronized (NativeadsBannerLoadUtil.class) {
                if (mNativeadsUtil == null) {
                    mNativeadsUtil = new NativeadsBannerLoadUtil();
                }
            }
        }
        return mNativeadsUtil;
    }

    private void initAd(Context mContext, AdListPositionResponse bean) {
        if (bean.getAdresourceid().equals("2")) {
            initFacebookNativeAd(mContext, bean);
        } else if (bean.getAdresourceid().equals("6")) {
            // AdProper loading is skipped when ADManage has no native ads request listener;
            // getAdproperAds reads without this check.
            if (ADManage.getInstance().getNativeAdsRequestListener() == null) {
                return;
            }
            initAdproperAd(mContext);
        }
    }

    /**
     * 初始化AdProper广告
     */
    private void initAdproperAd(Context mContext) {
        NativeadsBannerAdproperUtil.getInstance().getNativeads();
    }

    /**
     * 初始化facebook广告
     */
    private void initFacebookNativeAd(Context mContext, AdListPositionResponse bean) {
        // Loads are keyed by position code, the same key getFaceBookAds uses to read them back.
        NativeBannerAdUtil.getInstance().getNativeads(mContext, bean.getAdpositioncode());
    }

    public List getNativeAdData(Context mContext, String positionName) {
        List nativeAds = new ArrayList();
        // Unlike NativeadsLoadUtil, no main-flow substitution is made; a missing entry, a flag
        // other than "1" or an empty resource id gives an empty list.
        AdListPositionResponse bean = ADUtil.getAdListPositionResponse(positionName);
        if (bean != null) {
            String enableflag = bean.getEnableflag();
            if (!TextUtils.isEmpty(enableflag) && enableflag.equals("1")) {
                if (!TextUtils.isEmpty(bean.getAdresourceid())) {
                    // Main entry first, then items in list order; for example, a "2" main entry
                    // with one "6" item gives the Facebook banner, if any, then the AdProper ads.
                    nativeAds.addAll(getAdData(mContext, bean));
                    if (bean.getItem() != null && bean.getItem().size() > 0) {
                        for (AdListPositionResponse itemBean : bean.getItem()) {
                            if (!TextUtils.isEmpty(itemBean.getAdresourceid())) {
                                nativeAds.addAll(getAdData(mContext, itemBean));
                            }
                        }
                    }
                }
            }
        }
        return nativeAds;
    }

    public void initNativeAd(Context mContext, String positionName) {
        // Applies the same filters as getNativeAdData, so the entries it starts loading are the
        // ones that call reads back.
        AdListPositionResponse bean = ADUtil.getAdListPositionResponse(positionName);
        if (bean != null) {
            String enableflag = bean.getEnableflag();
            if (!TextUtils.isEmpty(enableflag) && enableflag.equals("1")) {
                if (!TextUtils.isEmpty(bean.getAdresourceid())) {
                    initAd(mContext, bean);
                    if (bean.getItem() != null && bean.getItem().size() > 0) {
                        for (AdListPositionResponse itemBean : bean.getItem()) {
                            if (!TextUtils.isEmpty(itemBean.getAdresourceid())) {
                                initAd(mContext, itemBean);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 广告超时时间
     */
    public void setTimeOut(int timeout) {
        // Only the Facebook banner helper receives this timeout.
        NativeBannerAdUtil.getInstance().setTimeOut(timeout);
    }

    /**
     * 广告超时时间
     */
    public void setAdproperAdTimeOut(int timeout) {
        // Only the AdProper banner helper receives this timeout.
        NativeadsBannerAdproperUtil.getInstance().setTimeOut(timeout);
    }
}
