/*
 * Keeps the default signed-in account and its options in memory as one shared instance, mirroring
 * Storage. The constructor loads both from Storage, zbe saves a new pair and then sets the fields,
 * and zbd clears Storage and nulls both fields. Every instance method is synchronized, so readers
 * never see one field updated without the other.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class zbn {
    @Nullable
    @VisibleForTesting
    public GoogleSignInAccount ILil;
    @Nullable
    public static zbn I丨L;
    @VisibleForTesting
    public final Storage IL1Iii;
    @Nullable
    @VisibleForTesting
    public GoogleSignInOptions I1I;

    public zbn(Context context) {
        this.IL1Iii = Storage.getInstance(context);
        this.ILil = this.IL1Iii.getSavedDefaultGoogleSignInAccount();
        this.I1I = this.IL1Iii.getSavedDefaultGoogleSignInOptions();
    }

    /**
     * Creates the instance on the first call only; later calls ignore their context and return
     * that first instance.
     */
    public static synchronized zbn IL1Iii(Context context) {
        if (I丨L == null) {
            I丨L = new zbn(context);
        }
        return I丨L;
    }

    @Nullable
    public final synchronized GoogleSignInAccount zba() {
        return this.ILil;
    }

    /**
     * Saves to Storage before setting the fields, so if saving throws, the in-memory pair keeps
     * its old values.
     */
    public final synchronized void zbe(GoogleSignInOptions googleSignInOptions, GoogleSignInAccount googleSignInAccount) {
        this.IL1Iii.saveDefaultGoogleSignInAccount(googleSignInAccount, googleSignInOptions);
        this.I1I = googleSignInOptions;
        this.ILil = googleSignInAccount;
    }

    public final synchronized void zbd() {
        this.IL1Iii.clear();
        this.ILil = null;
        this.I1I = null;
    }

    @Nullable
    public final synchronized GoogleSignInOptions zbb() {
        return this.I1I;
    }

    /**
     * Passes the application context on, whichever context the caller holds.
     */
    public static synchronized zbn zbc(@NonNull Context context) {
        return IL1Iii(context.getApplicationContext());
    }
}
