// Stand-in for Google Sign-In: no Google account can sign in on this host, so every sign-in result reads as
// cancelled (status 12501, SIGN_IN_CANCELLED).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignIn {
    static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        source.setException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign-in cancelled")));
        return source.getTask();
    }
}
