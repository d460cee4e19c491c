package com.applovin.mediation.ads;

/** Test-only switch of the rewarded-video stand-in: a video is ready and is closed without a reward. */
public final class AdTesting {
    private AdTesting() {
    }

    public static void setClosesUnrewarded(boolean closes) {
        MaxRewardedAd.closesUnrewarded = closes;
    }
}
