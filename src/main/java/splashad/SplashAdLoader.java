/*
 * Each show call creates a MAX interstitial and shows it once it loads, unless the activity is
 * finishing. Every ending goes to close: a finishing activity, a load failure, a display failure
 * or the ad being hidden. close checks the closed flag, so the listener's splashAdClose runs at
 * most once per loader even if several callbacks fire.
 */
package splashad;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * The full-screen ad shown at start: an AppLovin MAX interstitial, shown as soon as it loads. The listener hears
 * splashAdClose once, when the ad is closed or when there is none to show.
 */
public class SplashAdLoader {
    private static final String AD_UNIT_ID = "YOUR_MAX_SPLASH_AD_UNIT_ID";

    protected final Activity activity;
    private final SplashAdListener listener;
    /**
     * Never reset, so a second show on the same loader never reaches the listener again.
     */
    private boolean closed;

    public SplashAdLoader(Activity activity, SplashAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        MaxInterstitialAd ad = new MaxInterstitialAd(AD_UNIT_ID, activity);
        ad.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // Showing over a finishing activity is skipped, and the flow ends as if no ad had
                // loaded.
                if (activity.isFinishing()) {
                    close();
                } else {
                    // "splash" is the placement name passed to MAX for this impression.
                    ad.showAd("splash");
                }
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                close();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                close();
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                close();
            }
        });
        ad.loadAd();
    }

    private void close() {
        if (!closed) {
            closed = true;
            listener.splashAdClose();
        }
    }
}
