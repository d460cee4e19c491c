/*
 * Presents a centered popup for a ranking points reward from a gift box, using the tip string and
 * layout that differ from the sibling gold dialog. showDialog builds it and shows it through
 * XPopup, reaching the overridden show that checks the activity. On creation it binds views and
 * buttons, dismisses if the gift box is null, and otherwise renders the highlighted time range and
 * order number and the points amount with a separately sized label. Confirming passes the gift box
 * to the callback, then closes.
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

import html.HtmlParser;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;

import com.lxj.xpopup.XPopup;

public class TaskRankRewardGoldDialog extends CenterPopupView {

    public Activity activity;
    public LinearLayout doItLayout;
    public ImageView closeButton;
    public TextView muteTipText;
    public TextView cashNumText;
    /**
     * Null here ends the popup in onCreate before initData reads from it.
     */
    public TaskCenterBoxListResponse.TaskGiftBox giftBox;
    public OpenBack openCallback;

    public TaskRankRewardGoldDialog(@NonNull Activity activity, TaskCenterBoxListResponse.TaskGiftBox giftBox, OpenBack openCallback) {
        super(activity);
        this.activity = activity;
        this.giftBox = giftBox;
        this.openCallback = openCallback;
    }

    /**
     * Repeat taps on one view id in quick succession are ignored. The callback gets the gift box
     * before dismiss, and only when both are non-null.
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
        TaskRankRewardGoldDialog dialog = new TaskRankRewardGoldDialog(activity, giftBox, openCallback);
        new XPopup.Builder(activity).asCustom(dialog).show();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_rank_reward_gold_no_demete_layout;
    }

    public void initData() {

        // Colored font tags around each value are kept by Html.fromHtml when the formatted tip is
        // rendered; begin 8:00 and end 20:00 give "8:00~20:00".
        String time = "<font color='#E61937' >" + giftBox.localBeginTime + "~" + giftBox.localEndTime + "</font>";
        String orderNo = "<font color='#E61937' >" + giftBox.orderNo + "</font>";

        String targetText = activity.getString(R.string.rank_gold_no_demeter, time, orderNo);
        muteTipText.setText(Html.fromHtml(targetText));

        // Returned as whole pixels so it fits the size attribute built below.
        int dp20 = activity.getResources().getDimensionPixelOffset(com.belsavan.easyad.R.dimen.dp_20);
        String coinsHtml = activity.getString(com.belsavan.easyad.R.string.points);

        // With rewardGoldStr "300" and a 60-pixel dimension this yields "300 <font size='60px'>"
        // followed by the label, which HtmlParser turns into styled text.
        String goldHtml = giftBox.rewardGoldStr + " <font size='" + dp20 + "px'>" + coinsHtml + "</font>";
        cashNumText.setText(new HtmlParser().parse(goldHtml));
    }

    public void bindListeners() {
        doItLayout.setOnClickListener(this::onDoItClicked);
        closeButton.setOnClickListener(this::onCloseClicked);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Views are located before listeners and data use them.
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
    }

    @Override
    public BasePopupView show() {
        // A missing, finishing or destroyed activity makes this return null without attaching the
        // popup.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            return super.show();
        }
        return null;
    }
}
