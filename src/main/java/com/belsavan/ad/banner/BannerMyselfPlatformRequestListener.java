package com.belsavan.ad.banner;

/**
 * Asks the app's own ad platform for a banner; the answer goes to the BannerMyselfPlatformLoadListener set on
 * ADManage.
 */
public interface BannerMyselfPlatformRequestListener {
    void request(String adCode);
}
