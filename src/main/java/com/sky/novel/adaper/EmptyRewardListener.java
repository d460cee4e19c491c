/*
 * A RewardListener whose callbacks all do nothing; the RewardDialogListener handed to its
 * constructor is discarded.
 */
package com.sky.novel.adaper;

import com.reader.app.ui.listener.RewardListener;

public class EmptyRewardListener implements RewardListener {
    public EmptyRewardListener(RewardDialogListener listener) {
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void add(int amount) {
    }
}
