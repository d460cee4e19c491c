// Stand-in for Google Play services base: a client of Play services APIs. No client connects on this host.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.SignInConnectionListener;

public abstract class GoogleApiClient {
    /** Starts the client's sign-in step if it has one; true when the listener will be told of its end. */
    public boolean maybeSignIn(SignInConnectionListener listener) {
        throw new UnsupportedOperationException();
    }
}
