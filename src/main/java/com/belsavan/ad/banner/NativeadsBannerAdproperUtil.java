/*
 * Singleton for native banner ads of the app's own platform, with its own instance and so its own
 * ad list, apart from NativeadsAdproperUtil's.
 */
package com.belsavan.ad.banner;

import com.belsavan.ad.NativeadsAdproperUtil;

/**
 * Native banner ads of the app's own platform (see NativeadsAdproperUtil).
 */
public class NativeadsBannerAdproperUtil extends NativeadsAdproperUtil {
    private static NativeadsBannerAdproperUtil instance;

    public static synchronized NativeadsBannerAdproperUtil getInstance() {
        if (instance == null) {
            instance = new NativeadsBannerAdproperUtil();
        }
        return instance;
    }

    public void getNativeads() {
        // A null context is enough, because the inherited getNativeads only fires the ADManage
        // request hook.
        getNativeads(null);
    }
}
