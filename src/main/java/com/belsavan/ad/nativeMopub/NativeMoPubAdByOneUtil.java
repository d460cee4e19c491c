package com.belsavan.ad.nativeMopub;

import com.mopub.nativeads.NativeAd;

/**
 * The single MoPub native ad the reader shows between pages; destroy drops it when the home screen goes.
 */
public class NativeMoPubAdByOneUtil {
    private static NativeMoPubAdByOneUtil instance;

    private NativeAd nativeAd;

    public static synchronized NativeMoPubAdByOneUtil getInstance() {
        if (instance == null) {
            instance = new NativeMoPubAdByOneUtil();
        }
        return instance;
    }

    public void destroy() {
        nativeAd = null;
    }
}
