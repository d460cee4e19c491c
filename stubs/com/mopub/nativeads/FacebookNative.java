// Stand-in for MoPub's Facebook adapter: a MoPub native ad that wraps a Facebook Audience Network ad.
package com.mopub.nativeads;

import com.facebook.ads.NativeAdBase;

public class FacebookNative {
    public static class FacebookNativeAd extends BaseNativeAd {
        private final NativeAdBase facebookNativeAd;

        public FacebookNativeAd(NativeAdBase facebookNativeAd) {
            this.facebookNativeAd = facebookNativeAd;
        }

        public NativeAdBase getFacebookNativeAd() {
            return facebookNativeAd;
        }
    }
}
