package com.sky.novel.adaper;

import android.app.Activity;

import com.reader.app.ui.dialog.RewardPointsPopup;
import com.reader.app.ui.dialog.ScreenUtils;
import toolkit.android.common.util.network.NetworkUtils;

import u4e28il.llliI.ILil.IL1Iii;

public class RewardDialogListener extends RewardPointsPopup.OnRewardListener {
    public final RewardConfigCallback callback;

    public RewardDialogListener(RewardConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRewarded() {
        // A popUps value of 0 means no follow-up popup after the reward.
        if (callback.chapter.popUps == 0) {
            return;
        }
        // The popup needs both a network connection and an Activity context. Otherwise nothing is
        // shown. Its results go to EmptyRewardListener and are ignored.
        if (NetworkUtils.isConnected(callback.adapter.context)) {
            if (callback.adapter.context instanceof Activity) {
                ScreenUtils popup = new ScreenUtils((Activity) callback.adapter.context, 5, "", "" + callback.chapter.getNovelId(), 0, new EmptyRewardListener(this));
                IL1Iii.IL1Iii_2 builder = new IL1Iii.IL1Iii_2(callback.adapter.context);
                builder.lIi丨I(popup);
                builder.IL1Iii(popup);
                popup.丨丨();
            }
        }
    }
}
