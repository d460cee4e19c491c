// Stand-in for MoPub native ads (com.mopub:mopub-sdk-native-static): the network ad a MoPub native ad wraps.
package com.mopub.nativeads;

public abstract class BaseNativeAd {
}
