// Stand-in for the adjoe offerwall SDK: the adjoe service cannot be reached from this host, so starting the SDK
// always fails and the offerwall is never available.
package io.adjoe.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class Adjoe {
    private Adjoe() {
    }

    public static void init(Context context, String sdkHash, AdjoeInitialisationListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitialisationError(new Exception("adjoe service not reachable")));
    }

    public static boolean isInitialized() {
        return false;
    }

    public static Intent getOfferwallIntent(Context context) throws AdjoeNotInitializedException {
        throw new AdjoeNotInitializedException("adjoe is not initialized");
    }
}
