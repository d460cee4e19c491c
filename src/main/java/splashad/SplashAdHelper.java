package splashad;

import android.app.Activity;

/**
 * The splash ad shown when the app comes back from the background (see ActivityLife).
 */
public class SplashAdHelper extends SplashAdLoader {
    public SplashAdHelper(Activity activity, SplashAdListener listener) {
        super(activity, listener);
    }

    public void showSplashAd() {
        show();
    }
}
