package com.belsavan.ad.fb;

/**
 * Facebook native ads of one list position (see FacebookNativeAdsUtil).
 */
public class NativeadsFindListUtil extends FacebookNativeAdsUtil {
    private static NativeadsFindListUtil instance;

    public static synchronized NativeadsFindListUtil getInstance() {
        if (instance == null) {
            instance = new NativeadsFindListUtil();
        }
        return instance;
    }
}
