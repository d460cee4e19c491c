/*
 * Stand-in for Firebase's app object (com.google.firebase.FirebaseApp), which can't be had here: initializing gives
 * the one default app, which the other Firebase stand-ins need nothing from.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }
}
