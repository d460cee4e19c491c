/*
 * Shows a centered mute notice whose text depends on muteType. A value of "1" turns
 * remainingSeconds into a day, hour or minute count inside the temporarily_mute string, and "2"
 * shows the permanent_mute string. Both buttons close the popup, and tv_open first opens
 * H5Activity on the page link for the menu key app_h5_article_comment_forbidden. show() only
 * reaches the popup library while the Activity passed in is still alive.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.mvvm.utils.AppUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.util.MyPageMenuUtil;
import com.jalvilia.util.SpannableUtil;
import com.pointsculture.finovel.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;

public class BeingBannedDialog extends CenterPopupView {

    public Activity activity;
    public long remainingSeconds;
    public String muteType;

    public BeingBannedDialog(@NonNull Activity context,String muteType, long remainingSeconds) {
        super(context);
        this.activity = context;
        this.muteType = muteType;
        this.remainingSeconds = remainingSeconds;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_being_banned_layout;
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        // Content scales and fades in from the center of the screen.
        return new ScaleAlphaAnimator(getPopupContentView(), 100, PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        TextView tvOpen = findViewById(R.id.tv_open);
        TextView tvMuteTip = findViewById(R.id.tv_mute_tip);
        ImageView ivClose = findViewById(R.id.iv_dlg_close);

        // muteType must be non-null because equals is called on it; any value other than "1" or
        // "2" leaves tv_mute_tip with the layout's own text.
        if(muteType.equals("1")){
            // Remaining mute time, rounded up to the next whole day, hour or minute
            String dateTip ;
            long i = 0;
            // Branches use strict greater-than. 90000 s gives 90000/86400 = 1, shown as 2 days,
            // while exactly 86400 s falls to the hour branch as 86400/3600 + 1 = 25 hours. Any
            // value of 60 s or less always reads 1 minute.
            if(remainingSeconds > 24 * 60 * 60){
                i = remainingSeconds / (24 * 60 * 60);
                dateTip = (i + 1) +
                        AppUtils.INSTANCE.getString(activity,com.belsavan.easyad.R.string.day_end);
            }else if(remainingSeconds > 60 * 60){
                i = remainingSeconds / (60 * 60);
                dateTip = (i + 1)+AppUtils.INSTANCE.getString(activity,com.belsavan.easyad.R.string.hour);
            }else if(remainingSeconds > 60){
                i = remainingSeconds / (60);
                dateTip = (i + 1) + AppUtils.INSTANCE.getString(activity,com.belsavan.easyad.R.string.minute);
            }else{
                dateTip = 1 + AppUtils.INSTANCE.getString(activity,com.belsavan.easyad.R.string.minute);
            }
            String tip = activity.getString(com.belsavan.easyad.R.string.temporarily_mute, dateTip);
            // The whole tip and its dateTip part both go to SpannableUtil.setClickableLinks
            // together with tvMuteTip; this branch calls no setText of its own.
            SpannableUtil.setClickableLinks(getContext(),tvMuteTip,tip,dateTip);

        }else if(muteType.equals("2")){
            tvMuteTip.setText(com.belsavan.easyad.R.string.permanent_mute);
        }


        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web page is started before dismissing, with activity as the launching
                // context.
                activity.startActivity(H5Activity.Companion.getIntent(activity, MyPageMenuUtil.getMenuLink("app_h5_article_comment_forbidden")));
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public BasePopupView show() {
        BasePopupView basePopupView = null;
        // With a null, destroyed or finishing Activity nothing is shown and null is returned, so
        // callers must accept a null result.
        if(null != activity && !activity.isDestroyed() && !activity.isFinishing()){
            basePopupView = super.show();
        }
        return basePopupView;
    }
}
