/*
 * Shows a centred popup telling the user they are banned from commenting, styled for night when
 * isDay is false. onCreate builds the message from forbiddenInfo: a rounded-up remaining time for
 * a temporary ban or a fixed text for a permanent one. The open button launches an H5 page from a
 * menu link and closes the popup, and the close icon only closes it. show refuses to display,
 * returning null, once the host activity is destroyed or finishing.
 */
package com.jalvilia.page.read.commentAndErrorDialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.mvvm.utils.AppUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalvilia.net.response.GetNovelParagraphCommentTopTabInfoResp;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.util.MyPageMenuUtil;
import com.jalvilia.util.SpannableUtil;
import com.pointsculture.finovel.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;

/**
 * description: 被禁言提示弹窗
 */
public class BeingBannedWithNightDialog extends CenterPopupView {
    /**
     * Overwritten by the constructor, so the default only matters before construction completes.
     */
    public boolean isDay = true;

    public Activity activity;

    public GetNovelParagraphCommentTopTabInfoResp.ForbiddenInfo forbiddenInfo;

    public BeingBannedWithNightDialog(@NonNull Activity context, GetNovelParagraphCommentTopTabInfoResp.ForbiddenInfo forbiddenInfo, boolean isDay) {
        super(context);
        this.activity = context;
        this.forbiddenInfo = forbiddenInfo;
        this.isDay = isDay;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_being_banned_layout;
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        // Scales and fades the content in from the centre over 100 ms.
        return new ScaleAlphaAnimator(getPopupContentView(), 100, PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView mOpen = findViewById(R.id.tv_open);
        TextView mMuteTipStringTv = findViewById(R.id.tv_mute_tip);
        TextView mBeingBannedTv = findViewById(R.id.tv_being_banned);
        ImageView mTipIv = findViewById(R.id.iv_notification_tip);
        ImageView mCloseIv = findViewById(R.id.iv_dlg_close);
        RelativeLayout mRootView = findViewById(R.id.rl_root);
        // Only night styling is applied in code; day mode keeps the colours defined in the layout.
        if (!isDay) {
            mRootView.setBackgroundResource(R.drawable.shape_corner_night);
            mBeingBannedTv.setTextColor(getContext().getResources().getColor(com.belsavan.easyad.R.color.color_d4d4d4));
            mTipIv.setImageResource(R.drawable.icon_mute_night);
            mMuteTipStringTv.setTextColor(getContext().getResources().getColor(com.belsavan.easyad.R.color.color_ACACAC));
            mOpen.setBackgroundResource(R.drawable.shape_green_100_night);
            mOpen.setTextColor(getContext().getResources().getColor(R.color.colorCDCDCD));
        }
        //状态 1:禁言期内 2:已被永久禁言
        int remainTime = forbiddenInfo.forbiddenRemainTime;
        // forbiddenInfo must be non-null here, since its fields are read without a check.
        int state = forbiddenInfo.forbiddenState;
        if (state == 1) {
            String timeText;
            // remainTime is in seconds and each unit rounds up by integer division plus one: 90000
            // gives 1 + 1 = 2 days, while exactly 86400 falls to hours as 24 + 1 = 25, and
            // anything up to 60 shows "1" minute. The division and +1 are numeric before
            // concatenation with the unit string.
            if (remainTime > 24 * 60 * 60) {
                timeText = remainTime / (24 * 60 * 60) + 1 + AppUtils.INSTANCE.getString(activity, com.belsavan.easyad.R.string.day_end);
            } else if (remainTime > 60 * 60 * 1) {
                timeText = remainTime / (60 * 60) + 1 + AppUtils.INSTANCE.getString(activity, com.belsavan.easyad.R.string.hour);
            } else if (remainTime > 60) {
                timeText = remainTime / 60 + 1 + AppUtils.INSTANCE.getString(activity, com.belsavan.easyad.R.string.minute);
            } else {
                timeText = "1" + AppUtils.INSTANCE.getString(activity, com.belsavan.easyad.R.string.minute);
            }
            // The formatted message and the time text itself are both handed to
            // SpannableUtil.setClickableLinks, which fills the tip view.
            String contentString = activity.getString(com.belsavan.easyad.R.string.temporarily_mute, timeText);
            SpannableUtil.setClickableLinks(getContext(), mMuteTipStringTv, contentString, timeText);
        } else if (state == 2) {
            mMuteTipStringTv.setText(com.belsavan.easyad.R.string.permanent_mute);
        }
        mOpen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page linked under the menu key app_h5_article_comment_forbidden, then
                // closes the popup.
                activity.startActivity(H5Activity.Companion.getIntent(activity, MyPageMenuUtil.getMenuLink("app_h5_article_comment_forbidden")));
                dismiss();
            }
        });
        mCloseIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public BasePopupView show() {
        // Guards against showing over an activity that is going away; callers get null instead of
        // a popup in that case.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            return super.show();
        }
        return null;
    }
}
