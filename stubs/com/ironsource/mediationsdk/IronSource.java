/*
 * Stand-in for the IronSource mediation SDK (com.ironsource.mediationsdk), which can't be had here: it only takes the
 * screen's resume and pause, as every screen of the older front end reports them; it serves no ads.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
