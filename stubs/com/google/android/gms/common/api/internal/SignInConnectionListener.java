// Stand-in for Google Play services base: told when a client's sign-in step has completed.
package com.google.android.gms.common.api.internal;

public interface SignInConnectionListener {
    void onComplete();
}
