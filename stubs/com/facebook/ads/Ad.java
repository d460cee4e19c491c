// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk): any ad unit.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
