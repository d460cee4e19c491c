package com.belsavan.ad.fb;

/**
 * Facebook native ads of one list position (see FacebookNativeAdsUtil).
 */
public class NativeadsHomeWorkingUtil extends FacebookNativeAdsUtil {
    private static NativeadsHomeWorkingUtil instance;

    public static synchronized NativeadsHomeWorkingUtil getInstance() {
        if (instance == null) {
            instance = new NativeadsHomeWorkingUtil();
        }
        return instance;
    }
}
