/*
 * Wraps RewardAdHelper under other names: start loads the rewarded ad and showTask shows it, each
 * handing its listener to the helper. AdRewardListener adds nothing to RewardCallback, so any
 * RewardCallback code can serve as one.
 */
package com.reader.common.util;

import android.app.Activity;

import com.app.common.util.RewardAdHelper;
import com.sky.sea.net.response.AdListPositionResponse;

/** RewardAdHelper under the names the alternate reader uses. */
public class AdTaskManager extends RewardAdHelper {
    public interface AdRewardListener extends RewardCallback {
    }

    public AdTaskManager(Activity activity, AdListPositionResponse position, boolean preload, AdRewardListener listener) {
        super(activity, position, preload, listener);
    }

    public void start(AdRewardListener listener) {
        load(listener);
    }

    public void showTask(AdRewardListener listener) {
        show(listener);
    }

    public void release() {
    }
}
