/*
 * Task-page sign-in success popup that shows the gold amount as given and, when present, HTML tips
 * parsed by HtmlParser. showDialog turns off back-press and outside-touch dismissal, so the OK
 * button closes it. A throttled OK tap posts null on the TaskCenterSignInEnd event channel and
 * then dismisses. The event is posted only from that button, not from other dismiss paths.
 */
package com.jalvilia.page.task.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalvilia.key.LiveDataConst;
import com.jalvilia.util.ClickThrottleUtils;
import com.pointsculture.finovel.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;

import com.lxj.xpopup.XPopup;

import html.HtmlParser;

/**
 * 任务页面的弹窗
 */
public class SigninSuccessDialog extends CenterPopupView {
    public Activity activity;
    public String goldText;
    public String tipsText;

    public SigninSuccessDialog(@NonNull Activity activity, String goldText, String tipsText) {
        super(activity);
        this.activity = activity;
        this.goldText = goldText;
        this.tipsText = tipsText;
    }


    /**
     * Builds a popup that cannot be closed by the back key or an outside touch.
     */
    public static void showDialog(Activity activity, String goldText, String tipsText) {
        new XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new SigninSuccessDialog(activity, goldText, tipsText))
                .show();
    }


    @Override
    public PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), 100, PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_signin_success_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvOk = (TextView) findViewById(R.id.tv_ok);
        TextView tvGold = (TextView) findViewById(R.id.tv_sign_gold);
        TextView tvTips = (TextView) findViewById(R.id.tv_tips);

        // The text is shown as given, with no prefix or formatting.
        tvGold.setText(goldText);

        // An empty or null tipsText leaves the tips view with the layout's own text.
        if (!TextUtils.isEmpty(tipsText)) {
            tvTips.setText(new HtmlParser().parse(tipsText));
        }

        tvOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped, so the sign-in end event is posted once per
                // accepted tap.
                if (ClickThrottleUtils.isFastClick(v.getId())) {
                    return;
                }
                // Posts before dismissing, so listeners are told sign-in has ended even while the
                // popup is still closing.
                EventTracker.EventBus.get(LiveDataConst.TaskCenterSignInEnd.name()).post(null);
                dismiss();
            }
        });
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
