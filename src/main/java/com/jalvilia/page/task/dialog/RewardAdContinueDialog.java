/*
 * Popup asking whether to continue with a rewarded ad. Tapping the "do it" area calls
 * callback.openAD(), tapping exit calls callback.exit(), and both then dismiss. Each tap is
 * throttled per view id, so a quick double tap fires the callback only once. onCreate runs
 * initViews, bindListeners and initData in that order, and initData reads the public rewardText
 * and doItText fields at that point. Changing those fields after the popup is created has no
 * effect on the text.
 */
package com.jalvilia.page.task.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalvilia.page.task.net.RrwardAdContinueBack;
import com.jalvilia.util.ClickThrottleUtils;
import com.pointsculture.finovel.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;

public class RewardAdContinueDialog extends CenterPopupView {

    /**
     * openButton gets no listener of its own; taps on the action area are handled by doItLayout.
     */
    public LinearLayout doItLayout;
    public TextView muteTipText, openButton, exitButton;
    public RrwardAdContinueBack callback;
    public Activity activity;
    public String doItText, rewardText;

    /**
     * The caller must set callback, doItText and rewardText before showing.
     */
    public RewardAdContinueDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void initViews() {
        doItLayout = findViewById(R.id.ll_do_it);
        muteTipText = findViewById(R.id.tv_mute_tip);
        openButton = findViewById(R.id.tv_open);
        exitButton = findViewById(R.id.tv_exit);
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), 100, PopupAnimation.ScaleAlphaFromCenter);
    }

    /**
     * Depends on initViews having run; both views must exist in the layout.
     */
    public void bindListeners() {

        doItLayout.setOnClickListener(this::onDoItClick);
        exitButton.setOnClickListener(this::onExitClick);
    }

    public void initData() {
        // rewardText is wrapped in red font markup and rendered with Html.fromHtml as the argument
        // of the earn_rewards_countinue format string.
        String hourStr = "<font color='#E61937' >" + rewardText + "</font>";
        muteTipText.setText(Html.fromHtml(activity.getString(R.string.earn_rewards_countinue, hourStr)));
        // doItText is formatted into the button label as plain text.
        openButton.setText(activity.getString(R.string.earn_rewards_countinue_do_it, doItText));


    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_reward_ad_continue_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
        bindListeners();
        initData();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public BasePopupView show() {
        if (null != activity && !activity.isDestroyed() && !activity.isFinishing()) {
            return super.show();
        } else {
            return null;
        }

    }

    private void onDoItClick(View view) {
        // A second tap on the same view within the throttle window is ignored before any callback
        // runs, so openAD cannot fire twice.
        if (ClickThrottleUtils.isFastClick(view.getId())) {
            return;
        }
        // The callback is optional; without one the tap only closes the popup.
        if (null != callback) {
            callback.openAD();
        }
        dismiss();
    }

    private void onExitClick(View view) {
        // Throttled the same way as the action area, keyed on the exit button's id.
        if (ClickThrottleUtils.isFastClick(view.getId())) {
            return;
        }
        if (null != callback) {
            callback.exit();
        }
        dismiss();
    }
}
