/*
 * Runs after a reward is given in the points popup and may follow it with a ReaderRatingPopup for
 * the same novel. It reaches the chapter and context through the RewardConfigCallback that created
 * it.
 */
package com.sky.novel.adaper;

import android.app.Activity;

import com.reader.app.ui.dialog.RewardPointsPopup;
import com.reader.app.ui.dialog.ReaderRatingPopup;
import toolkit.android.common.util.network.NetworkUtils;

import com.lxj.xpopup.XPopup;

public class RewardDialogListener extends RewardPointsPopup.OnRewardListener {
    public final RewardConfigCallback callback;

    public RewardDialogListener(RewardConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRewarded() {
        // A popUps value of 0 suppresses the follow-up popup; any other value lets it proceed.
        if (callback.chapter.popUps == 0) {
            return;
        }
        // Needs a network connection and an Activity context; otherwise nothing is shown and no
        // message appears.
        if (NetworkUtils.isConnected(callback.adapter.context)) {
            if (callback.adapter.context instanceof Activity) {
                // An EmptyRewardListener is passed, so finish and amount events from the rating
                // popup are ignored.
                ReaderRatingPopup popup = new ReaderRatingPopup((Activity) callback.adapter.context, 5, "", "" + callback.chapter.getNovelId(), 0, new EmptyRewardListener(this));
                XPopup.Builder builder = new XPopup.Builder(callback.adapter.context);
                builder.setPopupCallback(popup);
                builder.asCustom(popup);
                popup.show();
            }
        }
    }
}
