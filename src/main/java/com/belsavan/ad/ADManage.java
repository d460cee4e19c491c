package com.belsavan.ad;

import com.belsavan.ad.banner.BannerMyselfPlatformLoadListener;
import com.belsavan.ad.banner.BannerMyselfPlatformRequestListener;

/**
 * The ad module's settings: the user the ads are served for, the networks' keys, and the hooks through which the
 * app serves its own ads (source "6"). No hook is set unless the app registers one, so those sources are skipped.
 */
public class ADManage {
    private static ADManage instance;

    private String userID;
    private String isAppKey;
    private String adColonyKey;
    private String tapjoySDKKey;
    private String fyberKey;
    private BannerMyselfPlatformRequestListener bannerMyselfPlatformRequestListener;
    private BannerMyselfPlatformLoadListener bannerMyselfPlatformLoadListener;
    private NativeAdsRequestListener nativeAdsRequestListener;

    public static synchronized ADManage getInstance() {
        if (instance == null) {
            instance = new ADManage();
        }
        return instance;
    }

    public ADManage setUserID(String userID) {
        this.userID = userID;
        return this;
    }

    public ADManage setIsAppKey(String isAppKey) {
        this.isAppKey = isAppKey;
        return this;
    }

    public ADManage setAdColonyKey(String adColonyKey) {
        this.adColonyKey = adColonyKey;
        return this;
    }

    public ADManage setTapjoySDKKey(String tapjoySDKKey) {
        this.tapjoySDKKey = tapjoySDKKey;
        return this;
    }

    public ADManage setFyberKey(String fyberKey) {
        this.fyberKey = fyberKey;
        return this;
    }

    public BannerMyselfPlatformRequestListener getBannerMyselfPlatformRequestListener() {
        return bannerMyselfPlatformRequestListener;
    }

    /** Where the answer to a banner request of the app's own platform goes. */
    public void setBannerMyselfPlatformLoadListener(BannerMyselfPlatformLoadListener listener) {
        bannerMyselfPlatformLoadListener = listener;
    }

    public NativeAdsRequestListener getNativeAdsRequestListener() {
        return nativeAdsRequestListener;
    }

    /** Asks the app's own platform for native ads. */
    public interface NativeAdsRequestListener {
        void request(String adCode);
    }
}
