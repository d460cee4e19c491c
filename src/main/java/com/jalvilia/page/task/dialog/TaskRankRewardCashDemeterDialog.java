/*
 * Shows a centered popup for a ranking cash reward taken from a task gift box. The static
 * showDialog hands the popup to XPopup, whose show call reaches the overridden show below.
 * onCreate binds the views, wires both buttons, dismisses at once when no gift box was given, and
 * otherwise fills the tip, the cash amount and an approximate points value. The action row passes
 * the gift box to the callback and closes the popup, while the close icon only dismisses.
 */
package com.jalvilia.page.task.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalvilia.page.task.net.OpenBack;
import com.jalvilia.page.task.net.TaskCenterBoxListResponse;
import com.jalvilia.util.ClickThrottleUtils;
import com.pointsculture.finovel.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;

import com.lxj.xpopup.XPopup;

public class TaskRankRewardCashDemeterDialog extends CenterPopupView {

    public Activity activity;
    public LinearLayout doItLayout;
    public ImageView closeButton;
    public TextView muteTipText;
    public TextView cashNumText;
    public TextView rankGoldText;
    /**
     * May be null, in which case onCreate dismisses before any text is filled.
     */
    public TaskCenterBoxListResponse.TaskGiftBox giftBox;
    public OpenBack openCallback;

    public TaskRankRewardCashDemeterDialog(@NonNull Activity activity, TaskCenterBoxListResponse.TaskGiftBox giftBox, OpenBack openCallback) {
        super(activity);
        this.activity = activity;
        this.giftBox = giftBox;
        this.openCallback = openCallback;
    }

    /**
     * The throttle is keyed by the tapped view's id. With a null callback or gift box the tap does
     * nothing and the popup stays open; otherwise the callback runs before dismiss.
     */
    private void onDoItClicked(View view) {
        int id = view.getId();
        // Ignore repeated taps in quick succession
        if (ClickThrottleUtils.isFastClick(id))
            return;
        if (openCallback != null && giftBox != null) {
            openCallback.open(giftBox);
            dismiss();
        }
    }

    public static void showDialog(Activity activity, TaskCenterBoxListResponse.TaskGiftBox giftBox, OpenBack openCallback) {
        TaskRankRewardCashDemeterDialog dialog = new TaskRankRewardCashDemeterDialog(activity, giftBox, openCallback);
        new XPopup.Builder(activity).asCustom(dialog).show();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_rank_reward_cash_demete_layout;
    }

    public void initData() {

        // With begin 10:00 and end 12:00 this becomes a font tag with a fixed color around
        // "10:00~12:00", which Html.fromHtml renders inside the formatted tip.
        String time = "<font color='#E61937' >" + giftBox.localBeginTime + "~" + giftBox.localEndTime + "</font>";
        String orderNo = "<font color='#E61937' >" + giftBox.orderNo + "</font>";

        String targetText = activity.getString(R.string.rank_gold_demeter, time, orderNo);
        muteTipText.setText(Html.fromHtml(targetText));
        cashNumText.setText(giftBox.monetaryUnit + giftBox.rewardAmount);
        // A reward of 500 shows the ≈ sign, then 500, then the points label with no space between.
        rankGoldText.setText("\u2248" + giftBox.rewardGold + activity.getString(com.belsavan.easyad.R.string.points));
    }

    public void bindListeners() {
        doItLayout.setOnClickListener(this::onDoItClicked);
        closeButton.setOnClickListener(this::onCloseClicked);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Views must be found first, because the listener and text fields stay null until
        // bindViews runs.
        bindViews();
        bindListeners();
        if (giftBox == null) {
            dismiss();
            return;
        }
        initData();
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), 100, PopupAnimation.ScaleAlphaFromCenter);
    }


    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    public void bindViews() {
        doItLayout = (LinearLayout) findViewById(R.id.ll_do_it);
        closeButton = (ImageView) findViewById(R.id.iv_dlg_close);
        muteTipText = (TextView) findViewById(R.id.tv_mute_tip);
        cashNumText = (TextView) findViewById(R.id.tv_cash_num);
        rankGoldText = (TextView) findViewById(R.id.tv_rank_gold);
    }

    @Override
    public BasePopupView show() {
        // Returns null without showing when the activity is missing, finishing or destroyed, so
        // callers of show must accept a null result.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            return super.show();
        }
        return null;
    }
}
