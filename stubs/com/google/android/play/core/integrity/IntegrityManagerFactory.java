// Stand-in for Play Integrity (com.google.android.play:integrity): there is no Play Store on this host, so every
// token request fails.
package com.google.android.play.core.integrity;

import android.content.Context;

public class IntegrityManagerFactory {
    public static IntegrityManager create(Context context) {
        return new IntegrityManager();
    }
}
