/*
 * Loader that starts sign-in on each client in a set and blocks its background thread until those
 * sign-ins report completion or five seconds pass. onComplete releases one permit per finished
 * sign-in, and loadInBackground waits for as many permits as sign-ins it started.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.SignInConnectionListener;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class zbc extends AsyncTaskLoader implements SignInConnectionListener {

    /**
     * Starts with no permits; a completion that arrives before the wait still leaves its permit,
     * so it is counted.
     */
    public final Semaphore IL1Iii = new Semaphore(0);

    public final Set ILil;

    public zbc(Context context, Set set) {
        super(context);
        this.ILil = set;
    }

    @Override
    public final void onComplete() {
        this.IL1Iii.release();
    }

    @Override
    public final void onStartLoading() {
        // Drops permits left from an earlier load so they can't satisfy this load's wait.
        this.IL1Iii.drainPermits();
        forceLoad();
    }

    @Override
    public final Object loadInBackground() {
        // Counts only clients whose maybeSignIn returned true; for example, three clients with two
        // starting sign-in give i = 2, so two permits are awaited.
        int i = 0;
        for (GoogleApiClient signIn : (Set<GoogleApiClient>) this.ILil) {
            if (signIn.maybeSignIn(this)) {
                i++;
            }
        }
        try {
            // Wait up to five seconds for every started sign-in to report completion.
            this.IL1Iii.tryAcquire(i, 5L, TimeUnit.SECONDS);
        } catch (InterruptedException unused) {
            Thread.currentThread().interrupt();
        }
        // Returns null whether the wait succeeded, timed out or was interrupted.
        return null;
    }
}
