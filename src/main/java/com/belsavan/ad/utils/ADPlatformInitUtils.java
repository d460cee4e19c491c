package com.belsavan.ad.utils;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/**
 * Starts the ad networks the app serves through (AppLovin MAX).
 */
public class ADPlatformInitUtils {

    /** Starts AppLovin; {@code listener}, when given, hears when it is ready. */
    public static void initApplovin(Context context, boolean testMode, AppLovinSdk.SdkInitializationListener listener) {
        AppLovinSdk.getInstance(context).initializeSdk(listener);
    }
}
