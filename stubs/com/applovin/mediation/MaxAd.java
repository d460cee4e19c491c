// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): a loaded ad (none is ever loaded here).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    String getPlacement();

    double getRevenue();
}
