// Stand-in for AppLovin MAX: what a rewarded ad grants (never granted here).
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
