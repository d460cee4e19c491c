// Stand-in for Google Sign-In's storage of the default account and its options, kept in memory for the process.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class Storage {
    private static Storage instance;
    private GoogleSignInAccount account;
    private GoogleSignInOptions options;

    /**
     * The context goes unused; Play services keeps these in shared preferences, which outlive the
     * process.
     */
    public static synchronized Storage getInstance(Context context) {
        if (instance == null) {
            instance = new Storage();
        }
        return instance;
    }

    public synchronized GoogleSignInAccount getSavedDefaultGoogleSignInAccount() {
        return account;
    }

    public synchronized GoogleSignInOptions getSavedDefaultGoogleSignInOptions() {
        return options;
    }

    public synchronized void saveDefaultGoogleSignInAccount(GoogleSignInAccount account, GoogleSignInOptions options) {
        this.account = account;
        this.options = options;
    }

    public synchronized void clear() {
        account = null;
        options = null;
    }
}
