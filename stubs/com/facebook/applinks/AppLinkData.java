// Stand-in for Facebook app links (facebook-core): there is no Facebook install data on this host, so the deferred
// app link is always "none".
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AppLinkData {
    private final Uri targetUri;
    private final Bundle argumentBundle;

    private AppLinkData(Uri targetUri, Bundle argumentBundle) {
        this.targetUri = targetUri;
        this.argumentBundle = argumentBundle;
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        new Handler(Looper.getMainLooper()).post(() -> completionHandler.onDeferredAppLinkDataFetched(null));
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public Bundle getArgumentBundle() {
        return argumentBundle;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
