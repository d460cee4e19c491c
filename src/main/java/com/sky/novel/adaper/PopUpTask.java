/*
 * Listener handed to the reward-points popup; when its showPopUp runs, it may open a rating popup
 * for the chapter's novel, using the chapter and adapter context held by the RewardCallback that
 * created it.
 */
package com.sky.novel.adaper;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.reader.app.ui.dialog.ReaderRatingPopup;
import com.reader.app.ui.dialog.RewardPointsPopup;
import app.core.base.util.NetworkUtil;

public class PopUpTask extends RewardPointsPopup.OnPopupListener {
    private RewardCallback rewardCallback;

    public PopUpTask(RewardCallback argsCallback) {
        rewardCallback = argsCallback;
    }

    @Override
    public void showPopUp() {
        // A popUps value of zero on the chapter suppresses the rating popup entirely.
        if (rewardCallback.bean.popUps == 0) {
            return;
        }
        if (NetworkUtil.isAvailable(rewardCallback.adapter.context)) {
            // The rating popup is built with an Activity, so any other context returns without
            // showing anything, even with network available.
            if (!(rewardCallback.adapter.context instanceof Activity)) return;
            ReaderRatingPopup ratingPopup = new ReaderRatingPopup((Activity) rewardCallback.adapter.context, 5, "",
                    rewardCallback.bean.getNovelId() + "", 0, new ProgressListener()
            );
            XPopup.Builder popup = new XPopup.Builder(rewardCallback.adapter.context);
            popup.setPopupCallback(ratingPopup);
            popup.asCustom(ratingPopup);
            ratingPopup.show();
        }
    }
}
