package appcore.thirdparty.sdk.module.core.setup;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * Starts the service SDKs the app uses before any screen reaches them (Firebase).
 */
public class SdkInitializer {

    public static void init(Application application) {
        FirebaseApp.initializeApp(application);
    }
}
