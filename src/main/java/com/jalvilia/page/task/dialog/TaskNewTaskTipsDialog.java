/*
 * Popup with two lines of new-task tips, joined by a newline, and two ways to close: the "do it"
 * area and the close icon. Both only dismiss the popup; the "do it" tap is throttled per view id
 * and the close tap is not. onCreate runs initViews, bindListeners and initData in that order,
 * because the later steps use the view fields set first. showTips keeps the builder's default
 * back-press and outside-touch behaviour.
 */
package com.jalvilia.page.task.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalvilia.util.ClickThrottleUtils;
import com.pointsculture.finovel.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;

import com.lxj.xpopup.XPopup;

public class TaskNewTaskTipsDialog extends CenterPopupView {

    public LinearLayout doItLayout;
    public TextView muteTipText;
    public ImageView closeButton;


    public Activity activity;

    public TaskNewTaskTipsDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }


    /**
     * Must run before bindListeners and initData, which dereference these fields.
     */
    public void initViews() {

        doItLayout = findViewById(R.id.ll_do_it);
        closeButton = findViewById(R.id.iv_dlg_close);
        muteTipText = findViewById(R.id.tv_mute_tip);
    }

    /**
     * Uses XPopup's default builder settings, without the dismissal restrictions the other task
     * popups set.
     */
    public static void showTips(Activity activity) {
        new XPopup.Builder(activity)
                .asCustom(new TaskNewTaskTipsDialog(activity))
                .show();
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), 100, PopupAnimation.ScaleAlphaFromCenter);
    }

    public void bindListeners() {

        doItLayout.setOnClickListener(this::onDoItClick);
        closeButton.setOnClickListener(this::onCloseClick);
    }

    public void initData() {

        // Example: tips "A" and "B" show as "A" on the first line and "B" on the second.
        muteTipText.setText(activity.getString(R.string.new_task_tip_one) + "\n" + activity.getString(R.string.new_task_tip_two));

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_new_task_tips_layout;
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

    /**
     * Throttled by view id; an accepted tap only closes the popup and triggers no other action.
     */
    private void onDoItClick(View view) {
        if (ClickThrottleUtils.isFastClick(view.getId())) {
            return;
        }

        dismiss();
    }

    /**
     * Not throttled, since a repeated dismiss only closes the popup.
     */
    private void onCloseClick(View view) {
        dismiss();
    }

}
