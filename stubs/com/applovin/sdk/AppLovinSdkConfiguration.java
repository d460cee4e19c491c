// Stand-in for the AppLovin SDK: what initialisation learnt (here: nothing, so no country).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
    String getCountryCode();
}
