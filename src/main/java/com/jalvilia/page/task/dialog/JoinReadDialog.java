/*
 * Task-page popup that explains the read challenge: the reset time is highlighted in bold red
 * inside the validity message, and the daily and challenge reading rewards are shown with a "≈"
 * prefix. showDialog builds it with back-press and outside-touch dismissal turned off, so the OK
 * button is the user's only way out. Every dismiss, from any path, posts an empty string on the
 * REFRESHREAD_EARN_POINT event channel so listeners can refresh earned points. onCreate reads
 * detailResp fields directly, so detailResp must not be null.
 */
package com.jalvilia.page.task.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalvilia.key.LiveDataConst;
import com.jalvilia.page.task.net.QueryReadChallengeDetailResp;
import com.pointsculture.finovel.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;

import com.lxj.xpopup.XPopup;

/**
 * 任务页面的弹窗
 */
public class JoinReadDialog extends CenterPopupView {
    public Activity activity;
    public QueryReadChallengeDetailResp detailResp;

    public JoinReadDialog(@NonNull Activity activity, QueryReadChallengeDetailResp detailResp) {
        super(activity);
        this.activity = activity;
        this.detailResp = detailResp;
    }


    /**
     * Convenience entry point; the popup can only be closed by its own OK button or by code
     * calling dismiss().
     */
    public static void showDialog(Activity activity, QueryReadChallengeDetailResp detailResp) {
        new XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new JoinReadDialog(activity, detailResp))
                .show();
    }


    /**
     * The refresh event is posted after the superclass dismiss, and on every call, including
     * programmatic ones.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventTracker.EventBus.get(LiveDataConst.REFRESHREAD_EARN_POINT.name()).post("");
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), 100, PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_join_read;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvHours = (TextView) findViewById(R.id.tv_hours);
        TextView tvDailyPoint = (TextView) findViewById(R.id.tv_daily_point);
        TextView tvDailyChall = (TextView) findViewById(R.id.tv_daily_chall);
        TextView tvOK = (TextView) findViewById(R.id.tv_ok);
        // Wraps the reset time in bold red font markup that Html.fromHtml renders; for a resetTime
        // of 12 the argument becomes "<b><font color='#FF493E' >12</font></b>" inside the
        // Valid_for_24_hours format string.
        String hourStr = "<b><font color='#FF493E' >" + detailResp.resetTime + "</font></b>";
        tvHours.setText(Html.fromHtml(activity.getString(R.string.Valid_for_24_hours, hourStr)));
        tvDailyPoint.setText("≈" + detailResp.richangReadTotalReward);
        tvDailyChall.setText("≈" + detailResp.challengeReadTotalReward);
        tvOK.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Skips showing on a destroyed or finishing activity and returns null in that case.
     */
    @Override
    public BasePopupView show() {
        if (null != activity && !activity.isDestroyed() && !activity.isFinishing()) {
            return super.show();
        } else {
            return null;
        }

    }
}
