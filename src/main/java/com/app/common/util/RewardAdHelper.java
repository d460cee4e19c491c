package com.app.common.util;

import android.app.Activity;

import com.belsavan.ad.reward.RewardAdUtil;
import com.sky.sea.net.response.AdListPositionResponse;

/**
 * A reward-ad position of the reader over the ad module's rewarded video: loads it, says whether it is
 * ready, shows it and reports the outcome. The reader's screens call it under several method names.
 */
public class RewardAdHelper {
    public interface RewardCallback {
        void onReward(boolean reward, String s, String s1, String s2, String s3, String s4);
    }

    public interface OnAdLoadListener {
        void onAdLoaded(boolean loaded);
    }

    public interface ReadyCallback {
        void onResult(boolean isUnlock);
    }

    protected final Activity activity;
    protected final String code;

    public RewardAdHelper(Activity activity, AdListPositionResponse position, boolean preload, RewardCallback callback) {
        this.activity = activity;
        this.code = position == null ? null : position.getAdpositioncode();
    }

    public void load(RewardCallback callback) {
        RewardAdUtil.getInstance().currentActivity = activity;
        RewardAdUtil.getInstance().loadRewardAd();
    }

    public boolean isLoaded() {
        return RewardAdUtil.getInstance().isRewardAdReady(code);
    }

    public boolean isAdReady() {
        return isLoaded();
    }

    public boolean isReady() {
        return isLoaded();
    }

    /** A video already loaded is told at once; otherwise the listener hears when the load ends. */
    public void loadAd(OnAdLoadListener listener) {
        if (isLoaded()) {
            listener.onAdLoaded(true);
            return;
        }
        RewardAdUtil.getInstance().loadListeners.add(listener::onAdLoaded);
        load(null);
    }

    public void checkReady(ReadyCallback callback) {
        callback.onResult(isLoaded());
    }

    public void show(RewardCallback callback) {
        RewardAdUtil.getInstance().currentActivity = activity;
        RewardAdUtil.getInstance().playRewardAd(code, (success, unitId, network, country, placement, position, ad, reward) -> {
            if (callback != null) {
                callback.onReward(success, unitId, network, country, placement, position);
            }
        });
    }

    public void showRewardAd(RewardCallback callback) {
        show(callback);
    }

    public void showAd(RewardCallback callback) {
        show(callback);
    }
}
