package common.app.core.util;

import android.app.Activity;

import com.sky.sea.net.response.AdListPositionResponse;

/**
 * The H5 pages' reward ad. The ad networks it drives are not part of this build, so it is a plain stand-in: no ad
 * is ever ready, and showing one ends without a reward.
 */
public class RewardAdUtil {
    public interface RewardInterface {
        void onReward(boolean isSuccess, String prId, String adInfo, String platform, String webUrl, String adPosId);
    }

    public interface ReadyCallback {
        void onResult(boolean ready);
    }

    private final AdListPositionResponse position;
    private RewardInterface listener;

    public RewardAdUtil(Activity activity, AdListPositionResponse position, boolean showTip, RewardInterface listener) {
        this.position = position;
        this.listener = listener;
    }

    public void setRewardListener(RewardInterface listener) {
        this.listener = listener;
    }

    public void checkReady(ReadyCallback callback) {
        callback.onResult(false);
    }

    public void show(RewardInterface callback) {
        RewardInterface target = callback != null ? callback : listener;
        if (target != null) {
            target.onReward(false, "", "", "", "", position == null ? "" : position.getAdrespositionid());
        }
    }
}
