/*
 * Sign-in reward popup that tells the user how many chips they received, in a styled sentence. The
 * sentence is a plain prefix, the quantity in large bold orange, and an orange suffix. The OK
 * button opens chipBean.url in H5Activity with the "Internal_jump" tag and then dismisses; the
 * close icon only dismisses. showReward attaches the caller's PopupCallback to the builder so the
 * caller hears the popup's lifecycle events. onCreate reads chipBean.quantity without a null
 * check, so chipBean must not be null.
 */
package com.jalvilia.page.task.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalvilia.net.response.SignInSuccessfullyResponse;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.util.ClickThrottleUtils;
import com.pointsculture.finovel.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;

import callback.PopupCallback;

import com.lxj.xpopup.XPopup;

/**
 * 签到成功获取奖励弹窗
 */
public class SigninSuccessRewardDialog extends CenterPopupView {

    public Activity activity;
    public SignInSuccessfullyResponse.ChipBean chipBean;


    public SigninSuccessRewardDialog(@NonNull Activity activity, SignInSuccessfullyResponse.ChipBean chipBean) {
        super(activity);
        this.activity = activity;
        this.chipBean = chipBean;
    }


    /**
     * dismissCallback is handed to XPopup, and back-press and outside-touch dismissal are turned
     * off.
     */
    public static void showReward(Activity activity, PopupCallback dismissCallback, SignInSuccessfullyResponse.ChipBean chipBean) {
        new XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(dismissCallback)
                .asCustom(new SigninSuccessRewardDialog(activity, chipBean))
                .show();
    }


    @Override
    public PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), 100, PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_signin_success_reward_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView ivDlgClose = (ImageView) findViewById(R.id.iv_dlg_close);

        TextView tvOk = (TextView) findViewById(R.id.tv_ok);
        TextView tvTips = (TextView) findViewById(R.id.tv_tips);

        // Prefix text, appended without styling.
        String spanText1 = activity.getString(R.string.get_reward_chips1);
        // The quantity is padded with a space on each side; for a quantity of 5 the text is " 5 ",
        // length 3, and each span below covers indices 0 to 3.
        String spanText2 = " " + chipBean.quantity + " ";
        SpannableString s2 = new SpannableString(spanText2);
        SpannableString s3 = new SpannableString(activity.getString(R.string.get_reward_chips2));
        int spanTextSize = 24;
        // The true flag makes the size 24 dp rather than 24 pixels; exclusive-exclusive spans do
        // not grow to cover text inserted at their edges.
        s2.setSpan(new AbsoluteSizeSpan(spanTextSize, true), 0, spanText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s2.setSpan(new ForegroundColorSpan(Color.parseColor("#F7AE1A")), 0, spanText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s2.setSpan(new StyleSpan(Typeface.BOLD), 0, spanText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Reloads the same resource only for its length, which matches s3, so the orange color
        // spans the whole suffix.
        s3.setSpan(new ForegroundColorSpan(Color.parseColor("#F7AE1A")), 0, activity.getString(R.string.get_reward_chips2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending the SpannableStrings keeps their spans, so the styling carries into the
        // combined text.
        SpannableStringBuilder s = new SpannableStringBuilder();
        s.append(spanText1);
        s.append(s2);
        s.append(s3);
        tvTips.setText(s);


        tvOk.setOnClickListener(this::onOpenClick);

        ivDlgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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

    private void onOpenClick(View view) {
        // Uses the global repeat-click check rather than a per-view one, so any recent tap
        // elsewhere can suppress this one.
        if (ClickThrottleUtils.isRepeatClick()) {
            return;
        }
        // Starts the H5 page first, then closes the popup.
        activity.startActivity(H5Activity.Companion.getIntent(activity, chipBean.url, "Internal_jump"));
        dismiss();
    }
}
