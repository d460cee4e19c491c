/*
 * Short toast-like popup showing the gold just earned as "+amount", without a dimmed background,
 * that closes itself 2000 ms after creation. It has no buttons, so the timer is its normal way to
 * close.
 */
package com.jalvilia.page.task.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.pointsculture.finovel.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;

import com.lxj.xpopup.XPopup;

/**
 * 获取金币弹窗动画
 */
public class TaskNewRewardGoldDialog extends CenterPopupView {
    public Activity activity;
    public String goldText;

    public TaskNewRewardGoldDialog(@NonNull Activity activity, String goldText) {
        super(activity);
        this.activity = activity;
        this.goldText = goldText;
    }


    /**
     * Turns off the shadow background.
     */
    public static void showDialog(Activity activity, String goldText) {
        new XPopup.Builder(activity)
                .hasShadowBg(false)
                .asCustom(new TaskNewRewardGoldDialog(activity, goldText))
                .show();
    }


    @Override
    public PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), 100, PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_new_task_reward_gold_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvGold = (TextView) findViewById(R.id.tv_gold);
        // A goldText of "50" is shown as "+50".
        tvGold.setText("+" + goldText);
        // Schedules the dismissal 2000 ms after creation.
        delayDismiss(2000);
    }

    @Override
    public BasePopupView show() {
        if (null != activity && !activity.isDestroyed() && !activity.isFinishing()) {
            return super.show();
        } else {
            return null;
        }

    }
}
