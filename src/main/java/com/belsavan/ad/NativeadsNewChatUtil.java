package com.belsavan.ad;

import com.belsavan.ad.fb.FacebookNativeAdsUtil;

/**
 * Facebook native ads of one list position (see FacebookNativeAdsUtil).
 */
public class NativeadsNewChatUtil extends FacebookNativeAdsUtil {
    private static NativeadsNewChatUtil instance;

    public static synchronized NativeadsNewChatUtil getInstance() {
        if (instance == null) {
            instance = new NativeadsNewChatUtil();
        }
        return instance;
    }
}
