// Stand-in for the Adjust attribution SDK (com.adjust.sdk:adjust-android): it keeps the session's state in memory
// and sends nothing anywhere.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Adjust {
    private static AdjustConfig config;
    private static boolean resumed;
    private static final Map<String, String> SESSION_CALLBACK_PARAMETERS = new LinkedHashMap<>();

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static boolean isEnabled() {
        return config != null;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static void addSessionCallbackParameter(String key, String value) {
        SESSION_CALLBACK_PARAMETERS.put(key, value);
    }

    /** Accepted and dropped: no attribution server here. */
    public static void trackEvent(AdjustEvent event) {
    }
}
