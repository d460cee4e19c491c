/*
 * Wraps one AppLovin MAX rewarded ad, built on the first load for currentActivity and reused after
 * that. playRewardAd stores the caller's callback and clears the last reward before showing. The
 * shared listener records a reward in onUserRewarded. When the ad is hidden or fails to display,
 * finish hands the outcome to that callback once and starts the next load. Load results go out to
 * the waiting loadListeners. destroy releases the ad, so the next load builds a new one.
 */
package com.belsavan.ad.reward;

import android.app.Activity;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.belsavan.easyad.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rewarded video (AppLovin MAX) shared by every screen: loaded for the activity in front (ActivityLife keeps
 * currentActivity), played for an ad position code. The RewardInterface hears how it ended: rewarded or not. When no
 * video is ready, playRewardAd answers at once with no reward and starts a new load.
 */
public class RewardAdUtil {
    private static final String AD_UNIT_ID = "YOUR_MAX_REWARDED_AD_UNIT_ID";
    private static RewardAdUtil instance;

    /**
     * While null, loadRewardAd does nothing, so no video can become ready.
     */
    public Activity currentActivity;
    private MaxRewardedAd rewardedAd;
    private RewardInterface rewardInterface;
    private MaxReward reward;
    /** Each told once, when the load under way ends, whether a video is then ready. */
    public final List<RewardAdReadyListener> loadListeners = new ArrayList<>();

    public interface RewardInterface {
        void onReward(boolean adSuccess, String adUnitId, String networkName, String countryCode,
                String networkPlacement, String placement, MaxAd ad, MaxReward reward);
    }

    public interface RewardAdReadyListener {
        void isRewardAdReady(boolean isRewardAdReady);
    }

    public static synchronized RewardAdUtil getInstance() {
        if (instance == null) {
            instance = new RewardAdUtil();
        }
        return instance;
    }

    public void loadRewardAd() {
        if (currentActivity == null) {
            return;
        }
        // The MaxRewardedAd is built once, bound to the activity current at that moment, and
        // reused by later loads until destroy.
        if (rewardedAd == null) {
            rewardedAd = MaxRewardedAd.getInstance(AD_UNIT_ID, currentActivity);
            rewardedAd.setListener(listener);
        }
        rewardedAd.loadAd();
    }

    public boolean isRewardAdReady() {
        return rewardedAd != null && rewardedAd.isReady();
    }

    /** One rewarded video serves every position, so any code asks the same question. */
    public boolean isRewardAdReady(String adCode) {
        return isRewardAdReady();
    }

    public void isRewardAdReady(RewardAdReadyListener listener) {
        listener.isRewardAdReady(isRewardAdReady());
    }

    public void playRewardAd(String adCode, RewardInterface callback) {
        playRewardAd(adCode, callback, false);
    }

    /** With {@code showTip}, a missing video is also told to the user. */
    public void playRewardAd(String adCode, RewardInterface callback, boolean showTip) {
        if (isRewardAdReady()) {
            rewardInterface = callback;
            // Cleared so that a reward from an earlier showing cannot make this one count as
            // rewarded.
            reward = null;
            rewardedAd.showAd(adCode);
            return;
        }
        if (showTip && currentActivity != null) {
            Toast.makeText(currentActivity, R.string.insufficient_video_resources, Toast.LENGTH_SHORT).show();
        }
        loadRewardAd();
        if (callback != null) {
            // The caller hears the failure within this same call, with only the ad unit and the
            // position code filled in.
            callback.onReward(false, AD_UNIT_ID, null, null, null, adCode, null, null);
        }
    }

    public void destroy() {
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        rewardInterface = null;
        currentActivity = null;
        loadListeners.clear();
    }

    private void loadEnded() {
        // Listeners are copied and the list emptied before any is called. One that registers again
        // inside its callback waits for the next load instead of running in this loop.
        List<RewardAdReadyListener> waiting = new ArrayList<>(loadListeners);
        loadListeners.clear();
        for (RewardAdReadyListener l : waiting) {
            l.isRewardAdReady(isRewardAdReady());
        }
    }

    private void finish(MaxAd ad, boolean rewarded) {
        RewardInterface callback = rewardInterface;
        // Taken and cleared first, so a second end event for the same showing finds no callback
        // and reports nothing.
        rewardInterface = null;
        if (callback != null) {
            // The country code comes from the AppLovin configuration while an activity is known,
            // and is null otherwise.
            String country = currentActivity == null ? null
                    : AppLovinSdk.getInstance(currentActivity).getConfiguration().getCountryCode();
            callback.onReward(rewarded, ad.getAdUnitId(), ad.getNetworkName(), country, ad.getNetworkPlacement(),
                    ad.getPlacement(), ad, reward);
        }
        // Preloads the next video whether or not the user was rewarded.
        loadRewardAd();
    }

    private final MaxRewardedAdListener listener = new MaxRewardedAdListener() {
        @Override
        public void onUserRewarded(MaxAd ad, MaxReward maxReward) {
            reward = maxReward;
            RewardADConstant.rewardADShowCount++;
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            loadEnded();
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            // Counts as rewarded only if onUserRewarded came before the ad was hidden. For
            // example, closing a video early leaves reward null and reports false.
            finish(ad, reward != null);
        }

        @Override
        public void onAdClicked(MaxAd ad) {
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            loadEnded();
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            finish(ad, false);
        }
    };
}
