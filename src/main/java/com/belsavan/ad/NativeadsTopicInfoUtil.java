package com.belsavan.ad;

import com.belsavan.ad.fb.FacebookNativeAdsUtil;

/**
 * Facebook native ads of one list position (see FacebookNativeAdsUtil).
 */
public class NativeadsTopicInfoUtil extends FacebookNativeAdsUtil {
    private static NativeadsTopicInfoUtil instance;

    public static synchronized NativeadsTopicInfoUtil getInstance() {
        if (instance == null) {
            instance = new NativeadsTopicInfoUtil();
        }
        return instance;
    }
}
