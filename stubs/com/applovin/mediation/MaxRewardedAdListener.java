// Stand-in for AppLovin MAX: the callbacks of a rewarded ad.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
