package app.common.core.util;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sky.sea.home.FacebookLoginActivity;

/**
 * Starts the login screens' social sign-ins: Facebook through FacebookLoginActivity (which runs the Facebook login
 * and posts the profile to the server), Google through Google's sign-in screen.
 */
public final class SocialLoginHelper {
    public static final int REQUEST_GOOGLE_SIGN_IN = 9001;

    private SocialLoginHelper() {
    }

    public static void loginWithFacebook(Activity activity, FirebaseAnalytics analytics) {
        activity.startActivity(FacebookLoginActivity.createIntent(activity));
    }

    /** With signOutFirst, a cached Google account is dropped so the user picks one again. */
    public static void loginWithGoogle(Activity activity, FirebaseAnalytics analytics, boolean signOutFirst) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        GoogleSignInClient client = GoogleSignIn.getClient(activity, options);
        if (signOutFirst) {
            client.signOut();
        }
        activity.startActivityForResult(client.getSignInIntent(), REQUEST_GOOGLE_SIGN_IN);
    }
}
