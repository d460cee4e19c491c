// Stand-in for MoPub native ads: a filled native ad (MoPub serves none on this host, so nothing creates one).
package com.mopub.nativeads;

public class NativeAd {
    private final BaseNativeAd baseNativeAd;

    public NativeAd(BaseNativeAd baseNativeAd) {
        this.baseNativeAd = baseNativeAd;
    }

    public BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }
}
