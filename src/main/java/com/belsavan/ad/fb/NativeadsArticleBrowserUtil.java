package com.belsavan.ad.fb;

/**
 * Facebook native ads of one list position (see FacebookNativeAdsUtil).
 */
public class NativeadsArticleBrowserUtil extends FacebookNativeAdsUtil {
    private static NativeadsArticleBrowserUtil instance;

    public static synchronized NativeadsArticleBrowserUtil getInstance() {
        if (instance == null) {
            instance = new NativeadsArticleBrowserUtil();
        }
        return instance;
    }
}
